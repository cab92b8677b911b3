// Minecraft stand-in.
package net.minecraft.world.entity.monster;

/**
 * Has no behaviour, unlike the game's creeper.
 */
public class Creeper extends net.minecraft.world.entity.Entity {
}
