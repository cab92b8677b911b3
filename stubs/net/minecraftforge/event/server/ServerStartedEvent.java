// Forge stand-in.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;

public record ServerStartedEvent(MinecraftServer getServer) {
}
