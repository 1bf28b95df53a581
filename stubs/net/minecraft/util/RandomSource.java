// Stand-in for Minecraft's RandomSource, not the real interface.
package net.minecraft.util;

public class RandomSource {

	public static RandomSource create() {
		return new RandomSource();
	}
}
