// Stand-in for the game's Player, with the Level, Abilities and Inventory it hands out.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class Player {
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
    public int f_36078_;
    public float f_36080_;
    public int f_36079_;
    private final Level level;
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    private final UUID uuid = UUID.randomUUID();
    private final RandomSource random = new RandomSource();

    public Player(Level level) { this.level = level; }

    public Level m_9236_() { return level; }
    public Abilities m_150110_() { return abilities; }
    public UUID m_20148_() { return uuid; }
    public RandomSource m_217043_() { return random; }
    public Inventory m_150109_() { return inventory; }

    /** Points needed to go from the current level to the next. */
    public int m_36323_() {
        if (f_36078_ <= 15) return 2 * f_36078_ + 7;
        if (f_36078_ <= 30) return 5 * f_36078_ - 38;
        return 9 * f_36078_ - 158;
    }

    /** Adds points, moving up as many levels as they fill. */
    public void m_6756_(int points) {
        // Negative points here lower no level and can take f_36079_ below zero, unlike the game's
        // Player.
        f_36079_ += points;
        int within = Math.round(f_36080_ * m_36323_()) + points;
        while (within >= m_36323_()) {
            within -= m_36323_();
            f_36078_++;
        }
        f_36080_ = within / (float) m_36323_();
    }

    public static class Level {
        private final boolean clientSide;
        public long gameTime;

        public Level(boolean clientSide) { this.clientSide = clientSide; }

        public boolean m_5776_() { return clientSide; }
        public long m_46467_() { return gameTime; }
    }

    public static class Abilities {
        public boolean f_35937_;
    }

    public static class Inventory {
        /**
         * These start empty, unlike the game's fixed-size lists of empty stacks.
         */
        public final List<ItemStack> f_35974_ = new ArrayList<>();
        public final List<ItemStack> f_35975_ = new ArrayList<>();
        public final List<ItemStack> f_35976_ = new ArrayList<>();
    }
}
