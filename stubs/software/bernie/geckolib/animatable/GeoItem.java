// Stand-in for GeckoLib's GeoItem, not the real interface.
package software.bernie.geckolib.animatable;

public interface GeoItem extends SingletonGeoAnimatable {}
