// Stand-in for Minecraft's Inventory, not the real class: the 36 slots of a player.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class Inventory {
	public final Player player;
	public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));

	public Inventory(Player player) { this.player = player; }

	public Component getDisplayName() { return Component.translatable("container.inventory"); }

	public boolean add(ItemStack stack) {
		// Only slots holding EMPTY count; Minecraft also merges into matching stacks.
		int slot = items.indexOf(ItemStack.EMPTY);
		if (stack.isEmpty() || slot < 0) return false;
		items.set(slot, stack.copy());
		stack.setCount(0);
		return true;
	}
}
