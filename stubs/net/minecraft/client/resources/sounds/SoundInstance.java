// Stand-in for Minecraft's SoundInstance, not the real interface.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

public interface SoundInstance {
	ResourceLocation getLocation();

	float getVolume();

	default boolean canStartSilent() {
		return false;
	}

	enum Attenuation { NONE, LINEAR }
}
