/*
 * Moves a server player straight to the given x, y and z coordinates.
 */
package com.gartalia.utils;

import net.minecraft.server.level.ServerPlayer;

public class TeleportUtil {
    public static void teleport(ServerPlayer player, double x, double y, double z) {
        player.teleportTo(x, y, z);
    }
}
