/*
 * The placed block turns on the vertical axis and takes rotation only through its bottom face. It
 * hands interaction to its block entity. On the server, placement and every neighbour update copy
 * the redstone signal into ACTIVE. A click with a catalyst inserts it. A sneaking click with an
 * empty main hand takes the catalyst back. Any other click opens the menu.
 */
package it.ramp.createtimemanipulator.block;

import com.simibubi.create.content.kinetics.base.KineticBlock;
import com.simibubi.create.foundation.block.IBE;

import it.ramp.createtimemanipulator.blockentity.TimeManipulatorBlockEntity;
import it.ramp.createtimemanipulator.effect.CatalystRegistry;
import it.ramp.createtimemanipulator.registry.ModBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Kinetic block driven by a shaft from below; ACTIVE follows redstone.
 */
public class TimeManipulatorBlock extends KineticBlock implements IBE<TimeManipulatorBlockEntity> {

    /**
     * Mirrors whether any neighbour supplies redstone; in this class only updatePower writes it.
     */
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");
    /**
     * Starts false in the default state; nothing in this class changes it.
     */
    public static final BooleanProperty HAS_CATALYST = BooleanProperty.create("has_catalyst");

    public TimeManipulatorBlock(Properties properties) {
        super(properties);
        // The superclass constructor already built the state definition through
        // createBlockStateDefinition, so both properties exist here and can start false.
        registerDefaultState(defaultBlockState().setValue(ACTIVE, false).setValue(HAS_CATALYST, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The super call keeps whatever properties the parent classes add before the two of this
        // block.
        super.createBlockStateDefinition(builder);
        builder.add(ACTIVE, HAS_CATALYST);
    }

    @Override
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        super.onPlace(state, level, pos, oldState, movedByPiston);
        updatePower(state, level, pos);
    }

    @Override
    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        super.neighborChanged(state, level, pos, neighborBlock, neighborPos, movedByPiston);
        updatePower(state, level, pos);
    }

    private void updatePower(BlockState state, Level level, BlockPos pos) {
        // Only the server decides the flag; clients receive the new state through the block update
        // that setBlock sends.
        if (level.isClientSide) return;
        boolean powered = level.hasNeighborSignal(pos);
        // Writing only on change matters. setBlock with UPDATE_ALL notifies neighbours, so an
        // unconditional write would set off further updates even when nothing changed.
        if (state.getValue(ACTIVE) != powered) {
            level.setBlock(pos, state.setValue(ACTIVE, powered), Block.UPDATE_ALL);
        }
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Other items fall through to useWithoutItem, so a click with any non-catalyst item opens
        // the menu just as an empty hand does.
        if (!CatalystRegistry.isCatalyst(stack.getItem())) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        if (level.getBlockEntity(pos) instanceof TimeManipulatorBlockEntity be && !level.isClientSide) {
            be.tryInsertFromPlayer(player, stack);
        }
        // Both sides return this even though only the server inserts: the client gets SUCCESS so
        // the arm swings, and the server consumes the click.
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The client only acknowledges the click; extraction and menu opening run on the server.
        if (!(level.getBlockEntity(pos) instanceof TimeManipulatorBlockEntity be) || level.isClientSide) {
            return InteractionResult.sidedSuccess(level.isClientSide);
        }
        if (player.isShiftKeyDown() && player.getMainHandItem().isEmpty()) {
            ItemStack extracted = be.tryExtractForPlayer();
            // When the inventory has no room, the extracted stack is dropped at the player so it
            // is not lost.
            if (!player.getInventory().add(extracted)) player.drop(extracted, false);
        } else {
            // The cast holds because this branch runs only on the server.
            be.openFor((ServerPlayer) player);
        }
        return InteractionResult.CONSUME;
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // With ENTITYBLOCK_ANIMATED the chunk mesher draws no model, so the block's whole look
        // comes from its block entity renderer.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public boolean hasShaftTowards(LevelReader world, BlockPos pos, BlockState state, Direction face) {
        // Only the bottom face connects to a shaft, which together with the Y axis means rotation
        // must come from a shaft below.
        return face == Direction.DOWN;
    }

    @Override
    public Direction.Axis getRotationAxis(BlockState state) {
        return Direction.Axis.Y;
    }

    @Override
    public Class<TimeManipulatorBlockEntity> getBlockEntityClass() {
        return TimeManipulatorBlockEntity.class;
    }

    @Override
    public BlockEntityType<? extends TimeManipulatorBlockEntity> getBlockEntityType() {
        return ModBlockEntityTypes.TIME_MANIPULATOR.get();
    }
}
