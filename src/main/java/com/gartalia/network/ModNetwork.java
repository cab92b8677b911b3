/*
 * Builds the mod's single network channel, registers ScarePacket as a server-to-client message on
 * it, and offers helpers that send that packet to one player or to every connected player.
 * register has to run before either send helper, because CHANNEL stays null until it does.
 */
package com.gartalia.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

public class ModNetwork {

    public static final int PROTOCOL = 1;
    /**
     * Assigned only by register; the version checks set there accept any peer, whatever its
     * protocol number.
     */
    public static SimpleChannel CHANNEL;
    /**
     * Next message id: each messageBuilder call takes the current value and then advances it, so
     * ScarePacket gets id 0.
     */
    private static int packetId = 0;

    public static void register() {

        CHANNEL = ChannelBuilder
                .named(ResourceLocation.fromNamespaceAndPath("kickcommunitywarmod", "channel"))
                .clientAcceptedVersions((status, version) -> true)
                .serverAcceptedVersions((status, version) -> true)
                .networkProtocolVersion(PROTOCOL)
                .simpleChannel();

        CHANNEL.messageBuilder(ScarePacket.class, packetId++, NetworkDirection.PLAY_TO_CLIENT)
                .encoder((msg, buf) -> buf.writeInt(msg.getTicks()))
                .decoder(ScarePacket::new)
                .consumer((msg, ctx) -> {
                    // The handler is queued through enqueueWork with a null listener, which is
                    // fine because ScarePacket.handle never reads that argument.
                    ctx.enqueueWork(() -> msg.handle(null, ctx));
                    ctx.setPacketHandled(true);
                })
                .add();
    }

    public static void sendScare(ServerPlayer player, int ticks) {
        CHANNEL.send(new ScarePacket(ticks), PacketDistributor.PLAYER.with(player));
    }

    public static void sendScareToAll(int ticks) {
        CHANNEL.send(new ScarePacket(ticks), PacketDistributor.ALL.noArg());
    }
}
