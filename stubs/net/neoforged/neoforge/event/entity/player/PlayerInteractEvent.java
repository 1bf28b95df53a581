// Stand-in for NeoForge's PlayerInteractEvent, not the real class.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.*;

public abstract class PlayerInteractEvent extends Event {
	private final Player player;
	private final BlockPos pos;
	private InteractionResult cancellationResult = InteractionResult.PASS;

	PlayerInteractEvent(Player player, BlockPos pos) {
		this.player = player;
		this.pos = pos;
	}

	public Player getEntity() { return player; }
	public Level getLevel() { return player.level(); }
	public BlockPos getPos() { return pos; }
	/**
	 * Always the main hand here; NeoForge gives the stack in the event's hand, which may be the
	 * off hand.
	 */
	public ItemStack getItemStack() { return player.getMainHandItem(); }
	public void setCancellationResult(InteractionResult result) { cancellationResult = result; }

	public static class RightClickBlock extends PlayerInteractEvent implements ICancellableEvent {
		public RightClickBlock(Player player, BlockPos pos) { super(player, pos); }
	}
}
