// Stand-in for GeckoLib's SingletonGeoAnimatable, not the real interface.
package software.bernie.geckolib.animatable;

import java.util.function.Consumer;

import software.bernie.geckolib.animatable.client.GeoRenderProvider;

public interface SingletonGeoAnimatable extends GeoAnimatable {

	/**
	 * Does nothing here; GeckoLib records it for syncing.
	 */
	static void registerSyncedAnimatable(GeoAnimatable animatable) {}

	default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {}
}
