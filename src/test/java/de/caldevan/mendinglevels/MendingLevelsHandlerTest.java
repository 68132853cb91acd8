/*
 * Drives MendingLevelsHandler.onPlayerTick directly with players holding 1000 XP and damaged
 * stacks, then checks damage and total XP. player, mending, post and tick build the inputs, with
 * swaps one static Config value around a single check, and assertNoRepair wraps each case where
 * the repair must not happen.
 */
package de.caldevan.mendinglevels;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;

class MendingLevelsHandlerTest {
    static final int XP = 1000;

    static ServerPlayer player(boolean clientSide, ItemStack... mainInventory) {
        ServerPlayer player = new ServerPlayer(new Player.Level(clientSide));
        XpUtil.setTotalXp(player, XP);
        player.m_150109_().f_35974_.addAll(List.of(mainInventory));
        return player;
    }

    static ItemStack mending(int damage) {
        ItemStack stack = new ItemStack(500, damage);
        stack.enchant(Enchantments.f_44962_, 1);
        return stack;
    }

    static void post(TickEvent.Phase phase, Player player) {
        MendingLevelsHandler.onPlayerTick(new TickEvent.PlayerTickEvent(phase, player));
    }

    /** Posts START and END for each tick, advancing game time by one. */
    static void tick(Player player, int ticks) {
        for (int i = 0; i < ticks; i++) {
            player.m_9236_().gameTime++;
            post(TickEvent.Phase.START, player);
            post(TickEvent.Phase.END, player);
        }
    }

    @Test
    void repairsMendingItemsFromXpSpreadOverRuns() {
        // The asserts expect two damage per point: after one tick 3 points are gone and damage
        // fell by 6, and the full 101 costs 51 points with the odd one rounded up, while the
        // unenchanted stack is never touched.
        ItemStack tool = mending(101);
        ItemStack plain = new ItemStack(500, 50);
        ServerPlayer player = player(false, tool, plain);

        tick(player, 1);
        assertEquals(XP - 3, XpUtil.getTotalXp(player)); // ceil(51 / 20)
        assertEquals(95, tool.m_41773_());

        tick(player, 200);
        assertEquals(0, tool.m_41773_());
        assertEquals(XP - 51, XpUtil.getTotalXp(player)); // ceil(101 / 2)
        assertEquals(50, plain.m_41773_());
    }

    static <T> void with(ForgeConfigSpec.ConfigValue<T> value, T setting, Runnable check) {
        T before = value.get();
        value.set(setting);
        try {
            check.run();
        } finally {
            value.set(before);
        }
    }

    static void assertNoRepair(boolean clientSide, Consumer<ServerPlayer> ticks) {
        ItemStack tool = mending(101);
        ticks.accept(player(clientSide, tool));
        assertEquals(101, tool.m_41773_());
    }

    @Test
    void gatesSkipTheRepair() {
        // Each case must leave the tool at 101: a START phase alone, a client-side level, f_35937_
        // set with AFFECT_CREATIVE off, ENABLED off, DURABILITY_PER_XP at 0, and a player with no
        // XP.
        assertNoRepair(false, p -> post(TickEvent.Phase.START, p));
        assertNoRepair(true, p -> tick(p, 5));
        with(Config.AFFECT_CREATIVE, false, () -> assertNoRepair(false, p -> {
            p.m_150110_().f_35937_ = true;
            tick(p, 5);
        }));
        with(Config.ENABLED, false, () -> assertNoRepair(false, p -> tick(p, 5)));
        with(Config.DURABILITY_PER_XP, 0, () -> assertNoRepair(false, p -> tick(p, 5)));
        assertNoRepair(false, p -> {
            XpUtil.setTotalXp(p, 0);
            tick(p, 5);
        });
    }

    @Test
    void runsOncePerIntervalAtTheSameGameTime() {
        ItemStack tool = mending(101);
        ServerPlayer player = player(false, tool);
        player.m_9236_().gameTime = 99;
        tick(player, 1);
        // A second END at the same game time 100 must not repair again, so damage stays at 95.
        post(TickEvent.Phase.END, player);
        assertEquals(95, tool.m_41773_());
        player.m_9236_().gameTime = 0; // an earlier world
        // Game time going back to 1, below the last run's 100, must still allow a repair: 95 falls
        // to 89.
        tick(player, 1);
        assertEquals(89, tool.m_41773_());
    }
}
