// Stand-in for GeckoLib's GeoBlockEntity, not the real interface.
package software.bernie.geckolib.animatable;

public interface GeoBlockEntity extends GeoAnimatable {}
