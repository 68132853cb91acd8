/*
 * On the client, registers a toggle key and, at the end of each client tick, sends a toggle packet
 * to the server for every press it reports. Registration runs on the mod bus and stores the
 * mapping in TOGGLE_KEY; the nested class on the Forge bus reads that field, so ticks before
 * registration do nothing.
 */
package de.caldevan.mendinglevels.client;

import de.caldevan.mendinglevels.network.ModNetwork;
import de.caldevan.mendinglevels.network.TogglePacket;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "mendinglevels", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientKeybinds {
    public static KeyMapping TOGGLE_KEY;

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        // The default binding is the M key, listed under the mendinglevels category with its
        // translation key.
        TOGGLE_KEY = new KeyMapping(
                "key.mendinglevels.toggle",
                GLFW.GLFW_KEY_M,
                "category.mendinglevels"
        );
        event.register(TOGGLE_KEY);
    }

    private ClientKeybinds() {}

    /**
     * Client only, on the FORGE bus, where client ticks are posted. Each press of the toggle key
     * sends one toggle packet to the server.
     */
    @Mod.EventBusSubscriber(modid = "mendinglevels", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static final class KeyPresses {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            if (event.phase != TickEvent.Phase.END || TOGGLE_KEY == null) return;
            // Looping until the call returns false sends one packet for each true result, so
            // several in one tick each send a packet.
            while (TOGGLE_KEY.m_90859_()) {
                ModNetwork.CHANNEL.sendToServer(new TogglePacket());
            }
        }

        private KeyPresses() {}
    }
}
