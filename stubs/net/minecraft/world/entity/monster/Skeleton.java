// Minecraft stand-in.
package net.minecraft.world.entity.monster;

/**
 * Has no behaviour, unlike the game's skeleton.
 */
public class Skeleton extends net.minecraft.world.entity.Entity {
}
