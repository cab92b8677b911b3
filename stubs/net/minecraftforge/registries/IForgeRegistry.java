// Forge stand-in.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

/**
 * This is a class here, whereas Forge's IForgeRegistry is an interface.
 */
public class IForgeRegistry<T> {
    final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    private final String name;
    public IForgeRegistry(String name) { this.name = name; }
    public T getValue(ResourceLocation id) { return entries.get(id); }
    @Override
    public String toString() { return name + " " + entries.values(); }
}
