// Stand-in for Minecraft's Slot, not the real class.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class Slot {
	public final Inventory container;
	public final int index, x, y;

	public Slot(Inventory container, int index, int x, int y) {
		this.container = container;
		this.index = index;
		this.x = x;
		this.y = y;
	}
}
