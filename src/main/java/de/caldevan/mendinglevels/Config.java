/*
 * Defines the mod's settings as one Forge config spec, built once in a static block: four values
 * under a "general" section, each held in a public static field that other code reads with get()
 * at each use.
 */
package de.caldevan.mendinglevels;

import net.minecraftforge.common.ForgeConfigSpec;

public final class Config {
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue ENABLED;
    public static final ForgeConfigSpec.BooleanValue AFFECT_CREATIVE;

    public static final ForgeConfigSpec.IntValue DURABILITY_PER_XP;
    public static final ForgeConfigSpec.BooleanValue DEFAULT_ENABLED;
    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        b.push("general");
        ENABLED = b.comment("Master switch for the mod.")
                .define("enabled", true);

        DEFAULT_ENABLED = b.comment("Default state for new players (if they never toggled).")
                .define("defaultEnabled", true);

        AFFECT_CREATIVE = b.comment("If false, the mod does nothing in Creative mode.")
                .define("affectCreative", false);

        // Limited to 1 through 100 with a default of 2, so each drained XP point becomes 2
        // durability unless changed.
        DURABILITY_PER_XP = b.comment("Durability repaired per 1 XP point taken from the XP bar. Vanilla-like: 2.")
                .defineInRange("durabilityPerXp", 2, 1, 100);
        b.pop();
        SPEC = b.build();
    }

    private Config() {}
}
