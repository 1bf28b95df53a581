package it.ramp.createtimemanipulator.blockentity;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import software.bernie.geckolib.renderer.GeoBlockRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

/**
 * GeckoLib block renderer for the Time Manipulator, with an emissive overlay
 * added via the {@link AutoGlowingGeoLayer}.
 */
@OnlyIn(Dist.CLIENT)
public class TimeManipulatorRenderer extends GeoBlockRenderer<TimeManipulatorBlockEntity> {

    public TimeManipulatorRenderer() {
        super(new TimeManipulatorGeoModel());
        // The glow layer draws after the base model and only shows the parts marked in its
        // glowmask texture.
        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}
