// Forge stand-in.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.bus.EventBus;

public record BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> getTabKey, List<Item> items) {
    public static final EventBus<BuildCreativeModeTabContentsEvent> BUS = new EventBus<>();
    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> getTabKey) { this(getTabKey, new ArrayList<>()); }
    /**
     * Stores the Item itself in a list; Forge stores item stacks with a tab visibility.
     */
    public void accept(Supplier<? extends Item> item) { items.add(item.get()); }
}
