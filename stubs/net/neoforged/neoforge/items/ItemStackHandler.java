// Stand-in for NeoForge's ItemStackHandler, not the real class.
package net.neoforged.neoforge.items;

import java.util.*;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler {
	protected final List<ItemStack> stacks;

	public ItemStackHandler(int size) {
		stacks = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY));
	}

	public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }
	public int getSlotLimit(int slot) { return 64; }
	public boolean isItemValid(int slot, ItemStack stack) { return true; }

	public void setStackInSlot(int slot, ItemStack stack) {
		stacks.set(slot, stack);
		onContentsChanged(slot);
	}

	public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		if (stack.isEmpty()) return ItemStack.EMPTY;
		ItemStack existing = stacks.get(slot);
		// Only the item is compared; NeoForge also requires equal data components before stacking.
		if (!isItemValid(slot, stack) || !existing.isEmpty() && existing.getItem() != stack.getItem()) return stack;
		int moved = Math.min(stack.getCount(), Math.min(getSlotLimit(slot), stack.getMaxStackSize()) - existing.getCount());
		if (moved <= 0) return stack;
		if (!simulate) {
			if (existing.isEmpty()) stacks.set(slot, stack.copyWithCount(moved));
			else existing.grow(moved);
			onContentsChanged(slot);
		}
		return moved == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - moved);
	}

	protected void onContentsChanged(int slot) {}

	public CompoundTag serializeNBT(HolderLookup.Provider registries) {
		CompoundTag tag = new CompoundTag();
		for (int i = 0; i < stacks.size(); i++) {
			// This layout differs from NeoForge, which writes an Items list of Slot-tagged stacks
			// plus a Size.
			tag.putString("id" + i, BuiltInRegistries.ITEM.getKey(stacks.get(i).getItem()).toString());
			tag.putInt("count" + i, stacks.get(i).getCount());
		}
		return tag;
	}

	public void deserializeNBT(HolderLookup.Provider registries, CompoundTag tag) {
		for (int i = 0; i < stacks.size(); i++)
			stacks.set(i, new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id" + i))), tag.getInt("count" + i)));
	}
}
