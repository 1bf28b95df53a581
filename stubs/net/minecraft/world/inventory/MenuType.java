// Stand-in for Minecraft's MenuType, not the real class: made by NeoForge's IMenuTypeExtension.create.
package net.minecraft.world.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class MenuType<T extends AbstractContainerMenu> {
	private final Factory<T> factory;

	public MenuType(Factory<T> factory) { this.factory = factory; }

	public T create(int containerId, Inventory inventory, RegistryFriendlyByteBuf extraData) {
		return factory.create(containerId, inventory, extraData);
	}

	/** NeoForge's IContainerFactory: the client's menu, from the extra data that the server wrote. */
	public interface Factory<T> {
		T create(int windowId, Inventory inventory, RegistryFriendlyByteBuf data);
	}
}
