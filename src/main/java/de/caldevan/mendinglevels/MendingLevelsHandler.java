/*
 * For each server player tick, at most once per INTERVAL_TICKS, turns part of the player's XP into
 * repair for their damaged Mending stacks. onPlayerTick runs the filters and the per-player
 * cooldown kept in NEXT_ALLOWED_TICK; applyStoredXpSmoothAdaptive then collects candidates, sizes
 * one share of XP, drains it through XpUtil and spreads the resulting durability over randomly
 * picked stacks.
 */
package de.caldevan.mendinglevels;

import de.caldevan.mendinglevels.network.TogglePacket;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Mendinglevels.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class MendingLevelsHandler {
    /**
     * Per player UUID, the earliest tick value at which that player may be processed again.
     */
    private static final ConcurrentHashMap<UUID, Integer> NEXT_ALLOWED_TICK = new ConcurrentHashMap<>();

    private static final int INTERVAL_TICKS = 2;
    private static final int TARGET_FILL_SECONDS = 2;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        if (player == null) return;
        if (player.m_9236_().m_5776_()) return;
        if (!Config.ENABLED.get()) return;
        if (!Config.AFFECT_CREATIVE.get() && player.m_150110_().f_35937_) return;

        if (player instanceof ServerPlayer serverPlayer) {
            if (!TogglePacket.getEnabled(serverPlayer)) return;
        } else {
            return;
        }

        // Masking keeps the low 31 bits, so now is never negative.
        int now = (int) (player.m_9236_().m_46467_() & 0x7FFFFFFF);
        UUID id = player.m_20148_();

        Integer next = NEXT_ALLOWED_TICK.get(id);
        // More than an interval ahead, it is left from a world with a later time.
        if (next != null && now < next && next - now <= INTERVAL_TICKS) return;

        NEXT_ALLOWED_TICK.put(id, now + INTERVAL_TICKS);

        applyStoredXpSmoothAdaptive(serverPlayer);
    }

    private static void applyStoredXpSmoothAdaptive(ServerPlayer player) {
        List<ItemStack> mendable = collectDamagedMendingStacks(player);
        if (mendable.isEmpty()) return;

        long totalDamage = 0L;
        for (ItemStack s : mendable) {
            int d = s.m_41773_();
            if (d > 0) totalDamage += d;
        }
        if (totalDamage <= 0) return;

        int durabilityPerXp = Config.DURABILITY_PER_XP.get();
        if (durabilityPerXp <= 0) return;

        // Rounds up: 101 damage at 2 durability per XP needs (101 + 1) / 2 = 51 XP.
        long xpNeeded = (totalDamage + durabilityPerXp - 1L) / durabilityPerXp;
        if (xpNeeded <= 0) return;

        int playerXp = XpUtil.getTotalXp(player);
        if (playerXp <= 0) return;

        // Spread the full repair over about TARGET_FILL_SECONDS by spending only a share per interval
        int intervals = Math.max(1, TARGET_FILL_SECONDS * 20 / INTERVAL_TICKS);

        // 51 XP needed gives ceil(51 / 20) = 3, so this run spends at most 3 XP; the next run
        // recomputes from the damage then left.
        int chunk = (int) Math.ceil((double) xpNeeded / intervals);
        if (chunk < 1) chunk = 1;

        int xpToSpend = (int) Math.min(playerXp, xpNeeded);
        xpToSpend = Math.min(xpToSpend, chunk);
        if (xpToSpend <= 0) return;

        // The budget uses drained, not xpToSpend, so only XP actually removed becomes repair.
        int drained = XpUtil.drainXp(player, xpToSpend);
        if (drained <= 0) return;

        int durabilityBudget = drained * durabilityPerXp;

        RandomSource rand = player.m_217043_();
        // repair is the smaller of the stack's damage and the budget, so each pass spends either
        // that stack's whole damage or the rest of the budget; budget left when the list empties
        // is dropped.
        while (durabilityBudget > 0 && !mendable.isEmpty()) {
            int idx = rand.m_188503_(mendable.size());
            ItemStack stack = mendable.get(idx);

            int damage = stack.m_41773_();
            if (damage <= 0) {
                mendable.remove(idx);
                continue;
            }

            int repair = Math.min(damage, durabilityBudget);
            stack.m_41721_(damage - repair);
            durabilityBudget -= repair;

            if (!stack.m_41768_()) {
                mendable.remove(idx);
            }
        }
    }

    /**
     * The stacks added are the ones held in these lists, so the repairs above change the player's
     * items in place.
     */
    private static List<ItemStack> collectDamagedMendingStacks(Player player) {
        List<ItemStack> out = new ArrayList<>();
        for (ItemStack s : player.m_150109_().f_35974_) addIfMendingAndDamaged(out, s);
        for (ItemStack s : player.m_150109_().f_35975_) addIfMendingAndDamaged(out, s);
        for (ItemStack s : player.m_150109_().f_35976_) addIfMendingAndDamaged(out, s);
        return out;
    }

    private static void addIfMendingAndDamaged(List<ItemStack> out, ItemStack stack) {
        if (stack == null || stack.m_41619_()) return;
        if (!stack.m_41768_()) return;

        if (stack.getEnchantmentLevel(Enchantments.f_44962_) > 0) {
            out.add(stack);
        }
    }

    private MendingLevelsHandler() {}
}
