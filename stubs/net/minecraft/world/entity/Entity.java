// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

/**
 * Needs no type or level, unlike the game's Entity constructor.
 */
public class Entity {
    public String name = getClass().getSimpleName();
    private volatile Vec3 position = new Vec3(0, 0, 0);
    private float yRot;
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public Vec3 position() { return position; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getYRot() { return yRot; }
    @Override
    public String toString() { return String.format("%s at (%.2f, %.2f, %.2f)", name, position.x, position.y, position.z); }
}
