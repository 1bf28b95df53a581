/*
 * GeckoLib renders the Time Manipulator item through a fixed TimeManipulatorItemGeoModel.
 */
package it.ramp.createtimemanipulator.blockentity;

import it.ramp.createtimemanipulator.item.TimeManipulatorItem;

import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * GeckoLib item renderer for the Time Manipulator.
 */
public class TimeManipulatorItemRenderer extends GeoItemRenderer<TimeManipulatorItem> {

    public TimeManipulatorItemRenderer() {
        super(new TimeManipulatorItemGeoModel());
    }
}
