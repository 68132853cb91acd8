/*
 * A payload-free message whose arrival flips the sender's mending switch, stored as a boolean in
 * the player's persisted data; getEnabled and setEnabled read and write that switch, and the tick
 * handler also reads it.
 */
package de.caldevan.mendinglevels.network;

import de.caldevan.mendinglevels.Config;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public final class TogglePacket {
    private static final String TAG = "mendingrecharged_enabled";

    /**
     * Encodes nothing; the packet type itself is the whole message.
     */
    public static void encode(TogglePacket msg, FriendlyByteBuf buf) {}

    public static TogglePacket decode(FriendlyByteBuf buf) {
        return new TogglePacket();
    }

    public static void handle(TogglePacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The flip and the chat message run in enqueued work; a null sender ends it without
        // change.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            boolean next = !getEnabled(player);
            setEnabled(player, next);

            player.m_213846_(Component.m_237113_("[Mending Recharged] " + (next ? "Enabled" : "Disabled")));
        });
        ctx.get().setPacketHandled(true);
    }

    public static boolean getEnabled(ServerPlayer player) {
        // Without a stored value the config default answers, so players who never toggled follow
        // any later change to defaultEnabled.
        CompoundTag nbt = player.getPersistentData().m_128469_(ServerPlayer.PERSISTED_NBT_TAG);
        if (!nbt.m_128441_(TAG)) {
            return Config.DEFAULT_ENABLED.get();
        }
        return nbt.m_128471_(TAG);
    }

    public static void setEnabled(ServerPlayer player, boolean enabled) {
        CompoundTag persisted = player.getPersistentData().m_128469_(ServerPlayer.PERSISTED_NBT_TAG);
        persisted.m_128379_(TAG, enabled);
        // Writing the compound back under the key keeps the value even if the lookup returned a
        // compound not yet stored.
        player.getPersistentData().m_128365_(ServerPlayer.PERSISTED_NBT_TAG, persisted);
    }
}
