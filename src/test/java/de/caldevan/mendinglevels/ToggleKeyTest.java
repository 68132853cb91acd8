/*
 * Checks the toggle path end to end: a client tick with a pending key press sends a message
 * through the channel to the connected player, whose repair flag flips and who gets a chat reply.
 * The flag must survive a respawn copy and block repair while it is off.
 */
package de.caldevan.mendinglevels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.caldevan.mendinglevels.client.ClientKeybinds;
import de.caldevan.mendinglevels.network.TogglePacket;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.network.simple.SimpleChannel;
import org.junit.jupiter.api.Test;

class ToggleKeyTest {
    static void clientTick() {
        ClientKeybinds.KeyPresses.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    @Test
    void eachPressOfTheKeyTogglesTheRepairOnTheServer() {
        new Mendinglevels();
        ClientKeybinds.registerKeys(new RegisterKeyMappingsEvent());
        ItemStack tool = MendingLevelsHandlerTest.mending(101);
        ServerPlayer player = MendingLevelsHandlerTest.player(false, tool);
        // The stub channel delivers client messages to this player.
        SimpleChannel.connectedPlayer = player;
        assertTrue(TogglePacket.getEnabled(player));

        // With no press queued the tick must send nothing, so no chat appears.
        clientTick();
        assertEquals(List.of(), player.messages);

        ClientKeybinds.TOGGLE_KEY.press();
        clientTick();
        assertEquals(List.of("[Mending Recharged] Disabled"), player.messages);
        assertFalse(TogglePacket.getEnabled(player));
        // m_9015_ in the stub copies only the PERSISTED_NBT_TAG compound, so this passes only if
        // the flag is kept there.
        ServerPlayer respawned = new ServerPlayer(player.m_9236_());
        respawned.m_9015_(player, false);
        assertFalse(TogglePacket.getEnabled(respawned));
        MendingLevelsHandlerTest.tick(player, 20);
        assertEquals(101, tool.m_41773_());

        ClientKeybinds.TOGGLE_KEY.press();
        clientTick();
        assertEquals("[Mending Recharged] Enabled", player.messages.get(1));
        assertTrue(TogglePacket.getEnabled(player));
    }
}
