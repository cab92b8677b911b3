// Minecraft stand-in.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    /**
     * Fixed 1024 bytes with one position for reads and writes; the game's buffer grows and keeps
     * them apart.
     */
    public final ByteBuffer bytes = ByteBuffer.allocate(1024);
    public FriendlyByteBuf writeInt(int value) {
        bytes.putInt(value);
        return this;
    }
    public int readInt() { return bytes.getInt(); }
}
