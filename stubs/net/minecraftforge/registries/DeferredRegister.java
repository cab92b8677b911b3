// Forge stand-in.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public class DeferredRegister<T> {
    private final Map<String, RegistryObject<? extends T>> entries = new LinkedHashMap<>();
    private final IForgeRegistry<T> registry;
    private final String modid;
    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }
    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) { return new DeferredRegister<>(registry, modid); }
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> entry = new RegistryObject<>(supplier);
        // A repeated name silently replaces the earlier entry here, whereas Forge rejects
        // duplicate names.
        entries.put(name, entry);
        return entry;
    }
    public ResourceKey<T> key(String name) { return new ResourceKey<>(ResourceLocation.fromNamespaceAndPath(modid, name)); }
    /** Creates the entries, in the order registered, when the host posts this registry's RegisterEvent. */
    public void register(BusGroup group) {
        group.bus(RegisterEvent.class).addListener(event -> {
            if (event.registry() == registry) {
                entries.forEach((name, entry) -> registry.entries.put(key(name).location(), entry.create()));
            }
        });
    }
}
