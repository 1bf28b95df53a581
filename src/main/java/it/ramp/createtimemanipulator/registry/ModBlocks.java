/*
 * Holds the deferred registers for blocks and items and registers the Time Manipulator block
 * together with its block item under the same name. Both registers must be attached to the mod
 * event bus before their entries exist.
 */
package it.ramp.createtimemanipulator.registry;

import it.ramp.createtimemanipulator.block.TimeManipulatorBlock;
import it.ramp.createtimemanipulator.item.TimeManipulatorItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {

    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("createtimemanipulator");

    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("createtimemanipulator");

    /**
     * Hardness is 3.5 and blast resistance 6.0. The block drops only when mined with the correct
     * tool. It emits light level 7 while its ACTIVE state is true and 0 otherwise. noOcclusion
     * keeps it from hiding the faces of neighbouring blocks.
     */
    public static final DeferredBlock<TimeManipulatorBlock> TIME_MANIPULATOR = BLOCKS.register(
            "time_manipulator",
            () -> new TimeManipulatorBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_CYAN)
                    .strength(3.5f, 6.0f)
                    .sound(SoundType.SCULK)
                    .requiresCorrectToolForDrops()
                    .lightLevel(state -> state.getValue(TimeManipulatorBlock.ACTIVE) ? 7 : 0)
                    .noOcclusion())
    );

    /**
     * The supplier resolves the block holder when items register, which happens after blocks, and
     * wraps it in the GeckoLib-backed TimeManipulatorItem.
     */
    public static final DeferredItem<TimeManipulatorItem> TIME_MANIPULATOR_ITEM = ITEMS.register(
            "time_manipulator",
            () -> new TimeManipulatorItem(TIME_MANIPULATOR.get(), new Item.Properties())
    );
}
