/*
 * Spawns a ring of six hostile mobs around a server player. spawnAroundPlayer works out evenly
 * spaced points on a circle and then, based on the Creature value, calls one of three helpers.
 * Each helper creates the entity, places it at the point, turns it to the player's facing and adds
 * it to the player's level.
 */
package com.gartalia.utils;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.phys.Vec3;

public class EventUtil {
    public enum Creature {
        Skeleton, // Esqueleto
        Zombie, // Zombie
        Creeper, // Creeper
    }

    public static void spawnAroundPlayer(ServerPlayer player, Creature creature) {
        ServerLevel world = player.level();
        Vec3 pos = player.position();

        int amount = 6;
        double radius = 3.0;

        for (int i = 0; i < amount; i++) {

            // Splits the full circle into equal steps. With 6 mobs each step is π/3, so for i = 1
            // the cosine is 0.5 and the sine is about 0.866. That puts the mob 1.5 blocks away
            // along x and about 2.6 blocks away along z.
            double angle = (2 * Math.PI / amount) * i;
            double x = pos.x + radius * Math.cos(angle);
            double z = pos.z + radius * Math.sin(angle);
            // Every mob spawns two blocks above the player's feet, whatever the ground is like at
            // that point.
            double y = pos.y + 2;

            switch (creature) {
                case Skeleton: createSkeleton(player, world, x, y, z); break;
                case Zombie: createZombie(player, world, x, y, z); break;
                case Creeper: createCreeper(player, world, x, y, z); break;
                default: break;
            }

        }

    }

    // Criar esqueleto
    private static void createSkeleton(ServerPlayer player, ServerLevel world, double x, double y, double z) {
        Skeleton skeleton = EntityType.SKELETON.create(world, EntitySpawnReason.COMMAND);

        // create can return null; in that case only this mob is skipped and the rest of the ring
        // still spawns.
        if (skeleton == null) return;

        skeleton.setPos(x, y, z);
        // The mob copies the player's horizontal facing instead of turning toward the player.
        skeleton.setYRot(player.getYRot());

        world.addFreshEntity(skeleton);
    }

    // Criar zombie
    private static void createZombie(ServerPlayer player, ServerLevel world, double x, double y, double z) {
        Zombie zombie = EntityType.ZOMBIE.create(world, EntitySpawnReason.COMMAND);

        if (zombie == null) return;

        zombie.setPos(x, y, z);
        zombie.setYRot(player.getYRot());

        world.addFreshEntity(zombie);
    }

    // Criar creeper
    private static void createCreeper(ServerPlayer player, ServerLevel world, double x, double y, double z) {
        Creeper creeper = EntityType.CREEPER.create(world, EntitySpawnReason.COMMAND);

        if (creeper == null) return;

        creeper.setPos(x, y, z);
        creeper.setYRot(player.getYRot());

        world.addFreshEntity(creeper);
    }

}
