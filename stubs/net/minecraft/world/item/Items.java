// Stand-in for Minecraft's Items, not the real class: the items the mod names, and Create's precision mechanism.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;

public final class Items {
	public static final Item AIR = register("air", new Item(new Item.Properties()));
	public static final Item ICE = register("ice");
	public static final Item WATER_BUCKET = register("water_bucket");
	public static final Item LIGHTNING_ROD = register("lightning_rod");
	public static final Item CLOCK = register("clock");
	public static final Item ENDER_PEARL = register("ender_pearl");
	public static final Item NETHER_STAR = register("nether_star");
	public static final Item DAYLIGHT_DETECTOR = register("daylight_detector");
	public static final Item BLAZE_ROD = register("blaze_rod");
	public static final Item SCULK_SHRIEKER = register("sculk_shrieker", new BlockItem(Blocks.SCULK_SHRIEKER, new Item.Properties()));

	static {
		register("create:precision_mechanism");
	}

	private static Item register(String id) {
		return register(id, new Item(new Item.Properties()));
	}

	private static Item register(String id, Item item) {
		return BuiltInRegistries.ITEM.register(ResourceLocation.parse(id), item);
	}
}
