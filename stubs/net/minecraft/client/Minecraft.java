// Minecraft stand-in.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final LocalPlayer player = new LocalPlayer();
    public static Minecraft getInstance() { return INSTANCE; }
    /**
     * Runs at once on any thread; Minecraft queues calls from other threads.
     */
    public void execute(Runnable task) { task.run(); }
}
