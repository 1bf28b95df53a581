// Stand-in for GeckoLib's GeoModel, not the real class.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

import software.bernie.geckolib.animatable.GeoAnimatable;

/**
 * Unlike GeckoLib's GeoModel, this stub bakes no geometry and only names resources.
 */
public abstract class GeoModel<T extends GeoAnimatable> {
	public abstract ResourceLocation getModelResource(T animatable);

	public abstract ResourceLocation getTextureResource(T animatable);

	public abstract ResourceLocation getAnimationResource(T animatable);

	public double getAnimationLength(T animatable, String animationName) {
		return ResourceManager.readJson(ResourceManager.getAsset(getAnimationResource(animatable)))
				.getAsJsonObject("animations").getAsJsonObject(animationName).get("animation_length").getAsDouble() * 20;
	}
}
