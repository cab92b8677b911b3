// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;

/** Is its own builder. */
public class CreativeModeTab {
    public Component title;
    private DisplayItemsGenerator displayItems;
    public static CreativeModeTab builder() { return new CreativeModeTab(); }
    /**
     * Ignored, like icon below; the game uses both to order and draw tabs.
     */
    public CreativeModeTab withTabsBefore(ResourceKey<CreativeModeTab> tab) { return this; }
    public CreativeModeTab icon(Supplier<ItemStack> icon) { return this; }
    public CreativeModeTab title(Component title) {
        this.title = title;
        return this;
    }
    public CreativeModeTab displayItems(DisplayItemsGenerator displayItems) {
        this.displayItems = displayItems;
        return this;
    }
    public CreativeModeTab build() { return this; }
    /**
     * Runs the generator on each call with null parameters; the game builds the contents once, as
     * stacks.
     */
    public List<Item> getDisplayItems() {
        List<Item> items = new ArrayList<>();
        displayItems.accept(null, items::add);
        return items;
    }
    @Override
    public String toString() { return title.key() + " " + getDisplayItems(); }
    public interface ItemDisplayParameters {
    }
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, java.util.function.Consumer<Item> output);
    }
}
