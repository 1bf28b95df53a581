/*
 * Registers the two Time Manipulator sound events. In each one the location passed to the
 * SoundEvent matches the name it is registered under.
 */
package it.ramp.createtimemanipulator.registry;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModSounds {

    /**
     * Entries are created only when this register fires on the mod bus. Until then, calling get on
     * either holder fails.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, "createtimemanipulator");

    // Variable range: audible distance scales with volume
    public static final DeferredHolder<SoundEvent, SoundEvent> MANIPULATOR_OPENING =
            SOUND_EVENTS.register("time_manipulator.opening",
                    () -> SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("createtimemanipulator", "time_manipulator.opening")
                    )
            );

    // Fixed 8-block range for the active sound
    public static final DeferredHolder<SoundEvent, SoundEvent> MANIPULATOR_ACTIVE =
            SOUND_EVENTS.register("time_manipulator.active",
                    () -> SoundEvent.createFixedRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("createtimemanipulator", "time_manipulator.active"),
                            8f
                    )
            );
}
