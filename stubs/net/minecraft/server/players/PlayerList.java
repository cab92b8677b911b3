// Minecraft stand-in.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    public final List<ServerPlayer> players = new ArrayList<>();
    public ServerPlayer getPlayerByName(String name) { return players.stream().filter(p -> p.name.equalsIgnoreCase(name)).findFirst().orElse(null); }
}
