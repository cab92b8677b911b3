// Forge stand-in.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();
    /**
     * This returns a label string rather than Forge's packet target.
     */
    public String with(T target) { return String.valueOf(target); }
    public String noArg() { return "all"; }
}
