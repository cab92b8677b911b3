// Forge stand-in.
package net.minecraftforge.network.simple.handler;

import net.minecraftforge.event.network.CustomPayloadEvent;

public interface SimplePacket<T> {
    boolean handle(T handler, CustomPayloadEvent.Context ctx);
}
