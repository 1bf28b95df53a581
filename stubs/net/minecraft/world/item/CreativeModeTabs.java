// Stand-in for Minecraft's CreativeModeTabs, not the real class: the vanilla tabs, named by their id.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public final class CreativeModeTabs {
	public static final ResourceLocation FUNCTIONAL_BLOCKS = ResourceLocation.parse("functional_blocks");
	public static final ResourceLocation REDSTONE_BLOCKS = ResourceLocation.parse("redstone_blocks");

	public static List<ResourceLocation> allTabs() {
		return List.of(FUNCTIONAL_BLOCKS, REDSTONE_BLOCKS);
	}
}
