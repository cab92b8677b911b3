/*
 * Registers one sound event, jumpscare, in the kickcommunitywarmod namespace through a deferred
 * register. JUMPSCARE only resolves after SOUNDS has been registered with the mod event bus.
 */
package com.gartalia.utils;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "kickcommunitywarmod");

    public static final RegistryObject<SoundEvent> JUMPSCARE = SOUNDS.register("jumpscare",
            () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("kickcommunitywarmod", "jumpscare")));
}
