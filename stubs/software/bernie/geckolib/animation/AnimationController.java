// Stand-in for GeckoLib's AnimationController, not the real class: play-once ends after the file's length.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;

public class AnimationController<T extends GeoAnimatable> {
	private final T animatable;
	private final AnimationStateHandler<T> handler;
	private RawAnimation current;
	private double startTick;
	private boolean finished;

	/**
	 * The name and transition ticks are ignored; GeckoLib keys controllers by name and blends over
	 * the transition.
	 */
	public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
		this.animatable = animatable;
		this.handler = handler;
	}

	public RawAnimation getCurrentRawAnimation() { return current; }
	public boolean hasAnimationFinished() { return finished; }

	public void setAnimation(RawAnimation animation) {
		if (animation == current) return;
		current = animation;
		startTick = -1;
		finished = false;
	}

	public void process(GeoModel<T> model, double tick) {
		if (handler.handle(new AnimationState<>(animatable, this)) == PlayState.STOP || current == null) {
			current = null;
			return;
		}
		if (startTick < 0) startTick = tick;
		double length = 0;
		boolean loops = false;
		for (RawAnimation.Stage stage : current.getAnimationStages()) {
			length += model.getAnimationLength(animatable, stage.animationName());
			loops |= stage.loopType() == Animation.LoopType.LOOP;
		}
		finished = !loops && tick - startTick >= length;
	}

	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}
}
