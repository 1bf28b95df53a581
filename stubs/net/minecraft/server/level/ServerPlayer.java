// Stand-in for Minecraft's ServerPlayer, not the real class: joined to the client's player, as in single player.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayer extends Player {
	public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
	public final Player client;
	private int containerCounter;

	public ServerPlayer(ServerLevel level) {
		super(level);
		client = new Player(level.client);
		level.players().add(this);
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.level = level.client;
		minecraft.player = client;
		minecraft.gameMode = new MultiPlayerGameMode(this);
	}

	@Override
	public void setPos(double x, double y, double z) {
		super.setPos(x, y, z);
		client.setPos(x, y, z);
	}

	/** Opens the menu here and on the client, with its screen. */
	public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
		// The id never wraps here, where Minecraft's goes from 1 to 100 and back; a null menu
		// fails here instead of giving an empty result.
		containerMenu = provider.createMenu(++containerCounter, getInventory(), this);
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
		extraDataWriter.accept(buf);
		client.containerMenu = containerMenu.remote = containerMenu.getType().create(containerCounter, client.getInventory(), buf);
		Minecraft.getInstance().setScreen(MenuScreens.create(containerMenu.getType(), client.containerMenu, client.getInventory(), provider.getDisplayName()));
		containerMenu.broadcastChanges();
		return OptionalInt.of(containerCounter);
	}

	/** Right-click on a block, as ServerPlayerGameMode.useItemOn runs it. */
	public void useItemOn(BlockPos pos) {
		if (NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, pos)).isCanceled()) return;
		BlockState state = level.getBlockState(pos);
		BlockHitResult hit = new BlockHitResult(pos);
		// Sneaking is ignored and the item's own use never follows, unlike ServerPlayerGameMode.
		if (getMainHandItem().isEmpty()
				|| state.useItemOn(getMainHandItem(), level, this, InteractionHand.MAIN_HAND, hit) == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION)
			state.useWithoutItem(level, this, hit);
	}
}
