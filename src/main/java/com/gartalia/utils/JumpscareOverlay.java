/*
 * Shows a full-screen jumpscare image for a span given in game ticks, and plays its sound when
 * started. trigger stores a wall-clock deadline in a static field. render draws the texture
 * stretched over the whole GUI only while that deadline is still ahead. Before any trigger the
 * deadline is 0, so nothing is drawn.
 */
package com.gartalia.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.ResourceLocation;

public class JumpscareOverlay {
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("kickcommunitywarmod", "textures/gui/jumpscare.png");
    // When the jumpscare ends; a game tick lasts 50 ms
    private static long endMillis;

    public static void trigger(int ticks) {
        // E.g. 40 ticks give now + 2000 ms; a later call replaces the deadline rather than
        // extending it.
        endMillis = System.currentTimeMillis() + ticks * 50L;
        Minecraft.getInstance().player.playSound(ModSounds.JUMPSCARE.get(), 1.0F, 1.0F);
    }

    public static void render(GuiGraphics graphics) {
        if (System.currentTimeMillis() >= endMillis) return;
        int width = graphics.guiWidth();
        int height = graphics.guiHeight();
        graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, 0, 0, 0, 0, width, height, width, height);
    }
}
