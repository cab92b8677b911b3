// Minecraft stand-in.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    private final int width, height;
    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }
    public int guiWidth() { return width; }
    public int guiHeight() { return height; }
    /**
     * Records a text line instead of drawing; pipeline, u, v and texture size are ignored.
     */
    public void blit(String pipeline, ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        String draw = texture + " at " + x + "," + y + " size " + width + "x" + height;
        drawn.add(draw);
        System.out.println("[client] draws " + draw);
    }
}
