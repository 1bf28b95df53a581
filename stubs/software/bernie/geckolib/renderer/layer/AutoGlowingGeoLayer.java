// Stand-in for GeckoLib's AutoGlowingGeoLayer, not the real class: draws the texture's _glowmask over it.
package software.bernie.geckolib.renderer.layer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * Unlike GeckoLib's layer, this stub draws nothing and only derives the glowmask texture location.
 */
public class AutoGlowingGeoLayer<T extends BlockEntity & GeoAnimatable> {
	private final GeoBlockRenderer<T> renderer;

	public AutoGlowingGeoLayer(GeoBlockRenderer<T> renderer) { this.renderer = renderer; }

	public ResourceLocation getTextureResource(T animatable) {
		ResourceLocation texture = renderer.getGeoModel().getTextureResource(animatable);
		return ResourceLocation.fromNamespaceAndPath(texture.getNamespace(), texture.getPath().replace(".png", "_glowmask.png"));
	}
}
