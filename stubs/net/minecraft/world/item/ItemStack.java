// Stand-in for the game's ItemStack: damage and the enchantment levels the host sets.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.item.enchantment.Enchantments.Enchantment;

public class ItemStack {
    private final int maxDamage;
    private int damage;
    public int count = 1;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(int maxDamage, int damage) {
        this.maxDamage = maxDamage;
        this.damage = damage;
    }

    public void enchant(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

    public int getEnchantmentLevel(Enchantment enchantment) { return enchantments.getOrDefault(enchantment, 0); }

    public int m_41773_() { return damage; }
    public void m_41721_(int damage) { this.damage = Math.max(0, damage); }
    public boolean m_41768_() { return maxDamage > 0 && damage > 0; }
    /**
     * Only count decides here; the game's ItemStack is also empty for air.
     */
    public boolean m_41619_() { return count <= 0; }
}
