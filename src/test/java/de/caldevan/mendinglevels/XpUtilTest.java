/*
 * Checks XpUtil's level-to-XP totals and its bounded drain.
 */
package de.caldevan.mendinglevels;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import org.junit.jupiter.api.Test;

class XpUtilTest {
    @Test
    void xpToReachLevelFollowsEachBand() {
        // These match sums of the stub's m_36323_: 352 adds 2L+7 over levels 0 to 15, 394 adds
        // 5·16−38 = 42, and 1628 adds 1113 for levels 17 to 30 plus 9·31−158 = 121.
        assertEquals(352, XpUtil.xpToReachLevel(16));
        assertEquals(394, XpUtil.xpToReachLevel(17));
        assertEquals(1628, XpUtil.xpToReachLevel(32));
    }

    @Test
    void drainXpTakesAtMostWhatThePlayerHas() {
        ServerPlayer player = new ServerPlayer(new Player.Level(false));
        XpUtil.setTotalXp(player, 400);
        assertEquals(0, XpUtil.drainXp(player, -5));
        assertEquals(400, XpUtil.getTotalXp(player));
        assertEquals(400, XpUtil.drainXp(player, 1000));
        assertEquals(0, XpUtil.getTotalXp(player));
    }
}
