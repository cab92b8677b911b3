// Minecraft stand-in.
package net.minecraft.client.player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.sounds.SoundEvent;

public class LocalPlayer {
    public final List<SoundEvent> played = new CopyOnWriteArrayList<>();
    /**
     * Only records the sound; the game would play it.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) {
        played.add(sound);
        System.out.println("[client] plays " + sound.location() + " volume " + volume + " pitch " + pitch);
    }
}
