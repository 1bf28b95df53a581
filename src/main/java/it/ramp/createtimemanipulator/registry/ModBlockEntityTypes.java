/*
 * Declares the deferred register for block entity types and registers the Time Manipulator type,
 * which ModEvents later reads to attach its capability.
 */
package it.ramp.createtimemanipulator.registry;

import it.ramp.createtimemanipulator.blockentity.TimeManipulatorBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntityTypes {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "createtimemanipulator");

    /**
     * The builder ties the type to the Time Manipulator block, whose holder is resolved inside the
     * supplier. This works because blocks are registered before block entity types. Passing null
     * to build means no data-fixer type is attached.
     */
    @SuppressWarnings("unchecked")
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TimeManipulatorBlockEntity>> TIME_MANIPULATOR =
            BLOCK_ENTITY_TYPES.register("time_manipulator",
                    () -> BlockEntityType.Builder.of(
                            TimeManipulatorBlockEntity::new,
                            ModBlocks.TIME_MANIPULATOR.get()
                    ).build(null)
            );
}
