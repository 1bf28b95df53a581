// Stand-in for Minecraft's AbstractSoundInstance, not the real class.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
	protected final ResourceLocation location;
	protected float volume = 1f, pitch = 1f;
	protected double x, y, z;
	protected boolean looping;
	protected int delay;
	protected SoundInstance.Attenuation attenuation = SoundInstance.Attenuation.LINEAR;

	/**
	 * Keeps only the sound's location; Minecraft also stores the source and the random.
	 */
	protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
		this.location = sound.getLocation();
	}

	@Override public ResourceLocation getLocation() { return location; }
	@Override public float getVolume() { return volume; }
}
