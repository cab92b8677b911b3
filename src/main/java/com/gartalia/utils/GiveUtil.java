package com.gartalia.utils;

import net.minecraft.server.level.ServerPlayer;

public class GiveUtil {

    /**
     * Body is empty, so calling it changes nothing for the player.
     */
    public static void give(ServerPlayer player, String stringItem) {
    }
}
