package com.gartalia.utils;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class GiveUtil {

    /**
     * Gives the player one of the item with the registry id stringItem; an unknown id gives nothing.
     */
    public static void give(ServerPlayer player, String stringItem) {
        Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(stringItem));
        if (item != null) {
            player.addItem(new ItemStack(item));
        }
    }
}
