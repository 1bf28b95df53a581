// Stand-in for Minecraft's MapColor, not the real class.
package net.minecraft.world.level.material;

public class MapColor {
	public static final MapColor COLOR_CYAN = new MapColor();
}
