// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.function.Supplier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Zombie;

public class EntityType<T extends Entity> {
    public static final EntityType<Skeleton> SKELETON = new EntityType<>(Skeleton::new);
    public static final EntityType<Zombie> ZOMBIE = new EntityType<>(Zombie::new);
    public static final EntityType<Creeper> CREEPER = new EntityType<>(Creeper::new);
    private final Supplier<T> factory;
    private EntityType(Supplier<T> factory) { this.factory = factory; }
    /**
     * Ignores both arguments and never returns null; the game's create can return null.
     */
    public T create(ServerLevel level, EntitySpawnReason reason) { return factory.get(); }
}
