// Minecraft stand-in.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    public final ServerLevel level = new ServerLevel();
    private final PlayerList players = new PlayerList();
    /**
     * Players exist from construction, with no joining as on a real server.
     */
    public MinecraftServer(String... playerNames) {
        for (String name : playerNames) {
            players.players.add(new ServerPlayer(name, level));
        }
    }
    public PlayerList getPlayerList() { return players; }
}
