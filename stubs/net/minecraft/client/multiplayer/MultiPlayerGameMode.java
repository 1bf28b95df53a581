// Stand-in for Minecraft's MultiPlayerGameMode, not the real class: hands the player's clicks to its server side.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MultiPlayerGameMode {
	private final ServerPlayer server;

	public MultiPlayerGameMode(ServerPlayer server) {
		this.server = server;
	}

	public void handleInventoryButtonClick(int containerId, int buttonId) {
		AbstractContainerMenu menu = server.containerMenu;
		// Runs the click at once; Minecraft sends it to the server as a packet.
		if (menu != null && menu.containerId == containerId && menu.clickMenuButton(server, buttonId)) menu.broadcastChanges();
	}
}
