/*
 * Holds the mod's packet channel and registers TogglePacket on it when init runs, which the mod
 * constructor calls.
 */
package de.caldevan.mendinglevels.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    private static final String PROTOCOL = "1";

    private ModNetwork() {}

    /**
     * Named mendinglevels:main; both sides accept only the exact version string "1", so a peer
     * reporting any other protocol version is refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder
            .named(new ResourceLocation("mendinglevels", "main"))
            .clientAcceptedVersions(v -> PROTOCOL.equals(v))
            .serverAcceptedVersions(v -> PROTOCOL.equals(v))
            .networkProtocolVersion(() -> PROTOCOL)
            .simpleChannel();

    /**
     * Each registration takes the next id, so TogglePacket, the only message added, gets 0.
     */
    private static int id = 0;

    public static void init() {
        CHANNEL.messageBuilder(TogglePacket.class, id++)
                .encoder(TogglePacket::encode)
                .decoder(TogglePacket::decode)
                .consumerMainThread(TogglePacket::handle)
                .add();
    }
}
