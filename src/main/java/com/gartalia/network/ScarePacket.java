/*
 * Carries a tick count from server to client. The int constructor is used when sending, and the
 * buffer constructor reads back the single int that the ModNetwork encoder writes. On the client,
 * handle starts the jumpscare overlay with that count on the game's main thread.
 */
package com.gartalia.network;

import com.gartalia.utils.JumpscareOverlay;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.network.simple.handler.SimplePacket;

public class ScarePacket implements SimplePacket<ClientPacketListener> {

    private final int ticks;

    public ScarePacket(int ticks) {
        this.ticks = ticks;
    }

    public ScarePacket(FriendlyByteBuf buf) {
        this.ticks = buf.readInt();
    }

    @Override
    public boolean handle(ClientPacketListener handler, CustomPayloadEvent.Context ctx) {
        Minecraft.getInstance().execute(() ->
                JumpscareOverlay.trigger(ticks)
        );
        return true;
    }

    public int getTicks() {
        return this.ticks;
    }
}
