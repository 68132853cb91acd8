/*
 * Converts between a player's level plus progress and a single XP point total, so experience can
 * be drained as a plain number and written back.
 */
package de.caldevan.mendinglevels;

import net.minecraft.world.entity.player.Player;

public final class XpUtil {
    private XpUtil() {}

    public static int getTotalXp(Player player) {
        int level = player.f_36078_;
        float progress = player.f_36080_;

        // Example: level 5 gives 25 + 30 = 55 points, to which the rounded progress share is
        // added.
        int xpForLevel = xpToReachLevel(level);
        int xpWithin = Math.round(progress * player.m_36323_());
        return xpForLevel + xpWithin;
    }

    public static void setTotalXp(Player player, int totalXp) {
        totalXp = Math.max(0, totalXp);

        // Reset and re-add so level and progress are recomputed from the point total
        player.f_36078_ = 0;
        player.f_36080_ = 0.0F;
        player.f_36079_ = 0;

        player.m_6756_(totalXp);
    }

    /**
     * Returns the points actually taken: with 10 points and a request of 15, take is 10 and the
     * total becomes 0; a negative request takes nothing.
     */
    public static int drainXp(Player player, int amount) {
        int cur = getTotalXp(player);
        int take = Math.min(cur, Math.max(0, amount));
        if (take > 0) {
            setTotalXp(player, cur - take);
        }
        return take;
    }

    /**
     * Piecewise quadratic: level 16 gives 352, level 17 gives 722.5 - 688.5 + 360 = 394, level 32
     * gives 4608 - 5200 + 2220 = 1628.
     */
    public static int xpToReachLevel(int level) {
        if (level <= 16) return level * level + 6 * level;
        if (level <= 31) return (int) Math.floor(2.5 * level * level - 40.5 * level + 360.0);
        return (int) Math.floor(4.5 * level * level - 162.5 * level + 2220.0);
    }
}
