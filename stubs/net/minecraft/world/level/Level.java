// Stand-in for Minecraft's Level, not the real class; a server level's changes reach its client copy.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelReader {
	public final boolean isClientSide;
	public Level client;
	private final Map<BlockPos, BlockState> states = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final Set<BlockPos> signals = new HashSet<>();
	private final GameRules gameRules = new GameRules();
	protected long gameTime, dayTime;
	protected boolean raining, thundering;

	public Level(boolean isClientSide) { this.isClientSide = isClientSide; }

	public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }
	public long getGameTime() { return gameTime; }
	public long getDayTime() { return dayTime; }
	public boolean isRaining() { return raining; }
	public boolean isThundering() { return thundering; }
	public GameRules getGameRules() { return gameRules; }

	/**
	 * Always true, and onPlace runs even when the state is unchanged; Minecraft returns false then
	 * and skips it.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		states.put(pos, state);
		BlockEntity be = blockEntities.get(pos);
		if (be != null && old.getBlock() == state.getBlock()) {
			be.setBlockState(state);
		} else {
			if (be != null) blockEntities.remove(pos).setRemoved();
			if (state.getBlock() instanceof EntityBlock block) {
				be = block.newBlockEntity(pos, state);
				be.setLevel(this);
				blockEntities.put(pos, be);
			}
		}
		if (client != null) {
			client.setBlock(pos, state, flags);
			sendBlockUpdated(pos);
		}
		if (!isClientSide) state.onPlace(this, pos, old, false);
		return true;
	}

	/**
	 * Copies the update tag straight into the client's block entity; Minecraft's takes the old and
	 * new state and flags.
	 */
	public void sendBlockUpdated(BlockPos pos) {
		BlockEntity be = getBlockEntity(pos), copy = client == null ? null : client.getBlockEntity(pos);
		if (be != null && copy != null) copy.handleUpdateTag(be.getUpdateTag(null), null);
	}

	/** A redstone signal at pos on or off, as from a lever there; the blocks beside it are told. */
	public void setSignal(BlockPos pos, boolean on) {
		if (on) signals.add(pos);
		else signals.remove(pos);
		for (Direction d : Direction.values())
			getBlockState(pos.relative(d)).handleNeighborChanged(this, pos.relative(d), getBlockState(pos).getBlock(), pos, false);
	}

	public boolean hasNeighborSignal(BlockPos pos) {
		for (Direction d : Direction.values())
			if (signals.contains(pos.relative(d))) return true;
		return false;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void tick() {
		gameTime++;
		if (gameRules.getBoolean(GameRules.RULE_DAYLIGHT)) dayTime++;
		for (BlockEntity be : List.copyOf(blockEntities.values())) {
			BlockState state = be.getBlockState();
			BlockEntityTicker ticker = be.isRemoved() || !(state.getBlock() instanceof EntityBlock block)
					? null : block.getTicker(this, state, be.getType());
			if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
		}
		if (client != null) client.tick();
	}
}
