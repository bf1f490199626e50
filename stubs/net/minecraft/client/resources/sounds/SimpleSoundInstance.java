// Stand-in for part of Minecraft.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.*;

public record SimpleSoundInstance(SoundEvent sound, float pitch, float volume) {
	public static SimpleSoundInstance forUI(SoundEvent sound, float pitch, float volume) { return new SimpleSoundInstance(sound, pitch, volume); }
}
