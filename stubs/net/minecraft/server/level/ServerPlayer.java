// Stand-in for the game's ServerPlayer: its persistent data (respawn keeps its PERSISTED_NBT_TAG), and the chat messages it was sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final CompoundTag persistentData = new CompoundTag();
    public final List<String> messages = new ArrayList<>();

    public ServerPlayer(Level level) { super(level); }

    public CompoundTag getPersistentData() { return persistentData; }

    public void m_9015_(ServerPlayer old, boolean keepEverything) {
        persistentData.m_128365_(PERSISTED_NBT_TAG, old.persistentData.m_128469_(PERSISTED_NBT_TAG));
    }

    public void m_213846_(Component message) {
        System.out.println("[chat] " + message.text());
        messages.add(message.text());
    }
}
