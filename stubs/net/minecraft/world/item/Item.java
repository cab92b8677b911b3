// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public class Item {
    private final ResourceKey<Item> id;
    /**
     * Keeps a null id silently; the game throws when it is unset.
     */
    public Item(Properties properties) { this.id = properties.id; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    @Override
    public String toString() { return id.location().toString(); }
    public static class Properties {
        private ResourceKey<Item> id;
        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }
    }
}
