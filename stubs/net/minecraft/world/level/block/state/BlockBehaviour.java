// Minecraft stand-in.
package net.minecraft.world.level.block.state;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    public final Properties properties;
    protected BlockBehaviour(Properties properties) { this.properties = properties; }
    @Override
    public String toString() { return properties.id.location().toString(); }
    public static class Properties {
        public ResourceKey<Block> id;
        public static Properties of() { return new Properties(); }
        public Properties setId(ResourceKey<Block> id) {
            this.id = id;
            return this;
        }
        /**
         * Ignores the colour; the game keeps it for map drawing.
         */
        public Properties mapColor(MapColor mapColor) { return this; }
    }
}
