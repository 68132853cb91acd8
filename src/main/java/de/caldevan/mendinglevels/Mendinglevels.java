/*
 * Mod entry point: its constructor registers Config.SPEC as the common config, then registers the
 * network packets through ModNetwork.init.
 */
package de.caldevan.mendinglevels;

import de.caldevan.mendinglevels.network.ModNetwork;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("mendinglevels")
public final class Mendinglevels {
    public static final String MODID = "mendinglevels";

    public Mendinglevels() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        ModNetwork.init();
    }
}
