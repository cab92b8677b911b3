// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Entity {
    public final List<ItemStack> inventory = new CopyOnWriteArrayList<>();
    private final ServerLevel level;
    public ServerPlayer(String name, ServerLevel level) {
        this.name = name;
        this.level = level;
        setPos(0, 64, 0);
    }
    public ServerLevel level() { return level; }
    public void teleportTo(double x, double y, double z) {
        setPos(x, y, z);
        System.out.println("[world] moved " + this);
    }
    /**
     * Always appends and returns true; the game merges stacks and fails when full.
     */
    public boolean addItem(ItemStack stack) {
        inventory.add(stack);
        System.out.println("[world] gave " + name + " " + stack.item());
        return true;
    }
}
