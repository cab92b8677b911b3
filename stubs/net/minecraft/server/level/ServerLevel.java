// Minecraft stand-in.
package net.minecraft.server.level;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.world.entity.Entity;

public class ServerLevel {
    public final List<Entity> entities = new CopyOnWriteArrayList<>();
    /**
     * Always true; the game can refuse an entity and return false.
     */
    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        System.out.println("[world] spawned " + entity);
        return true;
    }
}
