// Stand-in for Minecraft's AbstractContainerMenu, not the real class: data slots reach the client copy (remote).
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final int containerId;
	public final List<Slot> slots = new ArrayList<>();
	public AbstractContainerMenu remote;
	private final MenuType<?> menuType;
	private final List<ContainerData> dataSlots = new ArrayList<>();

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() { return menuType; }
	protected void addSlot(Slot slot) { slots.add(slot); }
	protected void addDataSlots(ContainerData data) { dataSlots.add(data); }
	public boolean clickMenuButton(Player player, int id) { return false; }
	public abstract ItemStack quickMoveStack(Player player, int index);
	public abstract boolean stillValid(Player player);

	public void setData(int id, int value) {
		for (ContainerData data : dataSlots) {
			if (id < data.getCount()) {
				data.set(id, value);
				return;
			}
			id -= data.getCount();
		}
	}

	/**
	 * Pushes every data value to remote on each call and slots not at all; Minecraft sends only
	 * changes, slots included.
	 */
	public void broadcastChanges() {
		int id = 0;
		for (ContainerData data : dataSlots)
			for (int i = 0; i < data.getCount(); i++) if (remote != null) remote.setData(id++, data.get(i));
	}
}
