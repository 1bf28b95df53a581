// Stand-in for GeckoLib's GeoBlockRenderer, not the real class: animates, then loads the textures it draws.
package software.bernie.geckolib.renderer;

import java.util.*;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.block.entity.BlockEntity;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

/**
 * Unlike GeckoLib's GeoBlockRenderer, this stub draws no geometry: render only advances the
 * animation controllers, then fetches the model and texture assets.
 */
public class GeoBlockRenderer<T extends BlockEntity & GeoAnimatable> implements BlockEntityRenderer<T> {
	private final GeoModel<T> model;
	private final List<AutoGlowingGeoLayer<T>> layers = new ArrayList<>();
	public final List<ResourceLocation> textures = new ArrayList<>();

	public GeoBlockRenderer(GeoModel<T> model) { this.model = model; }

	public GeoModel<T> getGeoModel() { return model; }

	public void addRenderLayer(AutoGlowingGeoLayer<T> layer) { layers.add(layer); }

	@Override
	@SuppressWarnings("unchecked")
	public void render(T animatable, float partialTick) {
		for (AnimationController<?> controller : animatable.getAnimatableInstanceCache()
				.getManagerForId(animatable.getBlockPos().hashCode()).getAnimationControllers())
			((AnimationController<T>) controller).process(model, animatable.getLevel().getGameTime() + partialTick);
		textures.clear();
		textures.add(model.getTextureResource(animatable));
		layers.forEach(layer -> textures.add(layer.getTextureResource(animatable)));
		ResourceManager.getAsset(model.getModelResource(animatable));
		textures.forEach(ResourceManager::getAsset);
	}
}
