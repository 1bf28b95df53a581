// Stand-in for NeoForge's Capabilities, not the real class: the item handler is the mod's ItemStackHandler.
package net.neoforged.neoforge.capabilities;

import net.minecraft.core.Direction;
import net.neoforged.neoforge.items.ItemStackHandler;

public final class Capabilities {

	public static final class ItemHandler {
		public static final BlockCapability<ItemStackHandler, Direction> BLOCK = new BlockCapability<>();
	}
}
