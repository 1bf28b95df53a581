// Stand-in for Minecraft's Player, not the real class: the caller sets the item in hand and creative.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
	protected final Level level;
	private final Inventory inventory = new Inventory(this);
	public AbstractContainerMenu containerMenu;
	public ItemStack mainHand = ItemStack.EMPTY;
	public boolean creative;
	public final List<ItemStack> dropped = new ArrayList<>();
	private boolean shiftKeyDown;
	private double x, y, z;

	public Player(Level level) { this.level = level; }

	public Level level() { return level; }
	public Inventory getInventory() { return inventory; }
	public ItemStack getMainHandItem() { return mainHand; }
	public boolean isCreative() { return creative; }
	public boolean isShiftKeyDown() { return shiftKeyDown; }
	public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
	/**
	 * Only records the stack; Minecraft's drop spawns an item entity and returns it.
	 */
	public void drop(ItemStack stack, boolean includeThrowerName) { dropped.add(stack); }

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double distanceToSqr(double x, double y, double z) {
		return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
	}
}
