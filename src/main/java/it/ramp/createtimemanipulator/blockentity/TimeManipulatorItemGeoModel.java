/*
 * Supplies GeckoLib with the model, texture and animation locations for the held item. Each getter
 * ignores the item instance it is given and returns one shared constant, so every stack renders
 * and animates the same way.
 */
package it.ramp.createtimemanipulator.blockentity;

import it.ramp.createtimemanipulator.item.TimeManipulatorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

/**
 * GeckoLib model for the held item version of the Time Manipulator.
 * Reuses the block's geo, texture and animation resources.
 */
public class TimeManipulatorItemGeoModel extends GeoModel<TimeManipulatorItem> {

    private static final ResourceLocation MODEL =
            ResourceLocation.fromNamespaceAndPath("createtimemanipulator",
                    "geo/time_manipulator.geo.json");

    /**
     * Only this one texture is ever returned. The item's look never follows any block state.
     */
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("createtimemanipulator",
                    "textures/block/time_manipulator_sleeping.png");

    /**
     * The item and the block both point at this one animation file, so its animations have to
     * match the bones in the geo file above.
     */
    private static final ResourceLocation ANIMATION =
            ResourceLocation.fromNamespaceAndPath("createtimemanipulator",
                    "animations/time_manipulator.json");

    /**
     * The animatable argument goes unused, and the same holds for the two getters below.
     */
    @Override
    public ResourceLocation getModelResource(TimeManipulatorItem animatable) {
        return MODEL;
    }

    @Override
    public ResourceLocation getTextureResource(TimeManipulatorItem animatable) {
        return TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(TimeManipulatorItem animatable) {
        return ANIMATION;
    }
}
