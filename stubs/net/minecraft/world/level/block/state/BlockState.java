// Stand-in for Minecraft's BlockState, not the real class: a block and the values of its boolean properties.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState {
	private final Block block;
	private final Map<BooleanProperty, Boolean> values = new HashMap<>();

	public BlockState(Block block, StateDefinition.Builder<Block, BlockState> definition) {
		this.block = block;
		definition.properties.forEach(p -> values.put(p, false));
	}

	public Block getBlock() { return block; }
	public boolean is(Block block) { return this.block == block; }
	public int getLightEmission() { return block.properties.lightEmission.applyAsInt(this); }
	public RenderShape getRenderShape() { return block.getRenderShape(this); }

	public boolean getValue(BooleanProperty property) {
		Boolean value = values.get(property);
		if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
		return value;
	}

	/**
	 * Builds a new object each call, and equals is not overridden, so equal states are never the
	 * same instance as in Minecraft, and == or map lookups between them fail.
	 */
	public BlockState setValue(BooleanProperty property, boolean value) {
		getValue(property);
		BlockState changed = new BlockState(block, new StateDefinition.Builder<>());
		changed.values.putAll(values);
		changed.values.put(property, value);
		return changed;
	}

	public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
		block.onPlace(this, level, pos, oldState, movedByPiston);
	}

	public void handleNeighborChanged(Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
		block.neighborChanged(this, level, pos, neighborBlock, neighborPos, movedByPiston);
	}

	public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hitResult) {
		return block.useItemOn(stack, this, level, hitResult.getBlockPos(), player, hand, hitResult);
	}

	public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
		return block.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult);
	}
}
