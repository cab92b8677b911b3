// Minecraft stand-in.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.DeltaTracker;
import net.minecraft.resources.ResourceLocation;

public class LayeredDraw {
    private final List<Layer> layers = new ArrayList<>();
    public LayeredDraw add(ResourceLocation id, Layer layer) {
        layers.add(layer);
        return this;
    }
    /**
     * Layers draw with no depth step between them, unlike Minecraft, which moves each later layer
     * forward.
     */
    public void render(GuiGraphics graphics, DeltaTracker delta) { layers.forEach(layer -> layer.render(graphics, delta)); }
    public interface Layer {
        void render(GuiGraphics graphics, DeltaTracker delta);
    }
}
