// Minecraft stand-in.
package net.minecraft.world.entity.monster;

/**
 * Has no behaviour, unlike the game's zombie.
 */
public class Zombie extends net.minecraft.world.entity.Entity {
}
