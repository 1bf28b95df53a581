// Stand-in for Minecraft's SoundEvent, not the real class.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation getLocation, Float fixedRange) {

	public static SoundEvent createVariableRangeEvent(ResourceLocation location) {
		// Null here; Minecraft uses an empty Optional.
		return new SoundEvent(location, null);
	}

	public static SoundEvent createFixedRangeEvent(ResourceLocation location, float range) {
		return new SoundEvent(location, range);
	}
}
