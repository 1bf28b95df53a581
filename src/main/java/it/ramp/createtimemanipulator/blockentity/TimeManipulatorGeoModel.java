/*
 * GeckoLib model for the block entity: fixed geometry and animation resources, with the texture
 * chosen from the block state's ACTIVE property.
 */
package it.ramp.createtimemanipulator.blockentity;

import it.ramp.createtimemanipulator.block.TimeManipulatorBlock;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class TimeManipulatorGeoModel extends GeoModel<TimeManipulatorBlockEntity> {

    private static final ResourceLocation MODEL = ResourceLocation.fromNamespaceAndPath(
            "createtimemanipulator", "geo/time_manipulator.geo.json");

    /**
     * The animation names used by the block entity's controller (opening, starting, working,
     * stopping) are looked up in this file.
     */
    private static final ResourceLocation ANIMATION = ResourceLocation.fromNamespaceAndPath(
            "createtimemanipulator", "animations/time_manipulator.json");

    private static final ResourceLocation TEXTURE_SLEEPING = ResourceLocation.fromNamespaceAndPath(
            "createtimemanipulator", "textures/block/time_manipulator_sleeping.png");
    private static final ResourceLocation TEXTURE_ACTIVE = ResourceLocation.fromNamespaceAndPath(
            "createtimemanipulator", "textures/block/time_manipulator_active.png");

    @Override
    public ResourceLocation getModelResource(TimeManipulatorBlockEntity animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(TimeManipulatorBlockEntity animatable) {
        // Chosen per render from the current block state, so the texture switches as soon as
        // ACTIVE changes, even while the stopping animation is still playing.
        boolean active = animatable.getBlockState().getValue(TimeManipulatorBlock.ACTIVE);
        return active ? TEXTURE_ACTIVE : TEXTURE_SLEEPING;
    }

    @Override
    public ResourceLocation getAnimationResource(TimeManipulatorBlockEntity animatable) {
        return ANIMATION;
    }
}
