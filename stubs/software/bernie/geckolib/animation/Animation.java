// Stand-in for GeckoLib's Animation, not the real class.
package software.bernie.geckolib.animation;

public final class Animation {

	public enum LoopType { PLAY_ONCE, LOOP }
}
