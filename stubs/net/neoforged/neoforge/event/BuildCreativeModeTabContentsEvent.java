// Stand-in for NeoForge's BuildCreativeModeTabContentsEvent, not the real class.
package net.neoforged.neoforge.event;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
	private final ResourceLocation tabKey;
	private final List<Item> entries;

	public BuildCreativeModeTabContentsEvent(ResourceLocation tabKey, List<Item> entries) {
		this.tabKey = tabKey;
		this.entries = entries;
	}

	public ResourceLocation getTabKey() { return tabKey; }

	public void accept(Item item) {
		// Duplicates are simply added; Minecraft's tab building throws on a repeated stack.
		entries.add(item);
	}
}
