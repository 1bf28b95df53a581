// Stand-in for Ponder's SceneBuilder and its instruction builders, not the real interfaces: records the texts.
package net.createmod.ponder.api.scene;

import java.util.*;

import net.minecraft.core.Direction;

public class SceneBuilder {
	public final List<String> texts = new ArrayList<>();

	public void title(String sceneId, String title) { texts.add(title); }
	/**
	 * These do nothing here; in Ponder they add scene instructions.
	 */
	public void configureBasePlate(int xOffset, int zOffset, int basePlateSize) {}
	public void showBasePlate() {}
	public void idle(int ticks) {}
	public SceneBuilder world() { return this; }
	public void showSection(Object selection, Direction fadeInDirection) {}
	public SceneBuilder overlay() { return this; }
	public SceneBuilder showText(int duration) { return this; }
	public SceneBuilder attachKeyFrame() { return this; }

	public SceneBuilder text(String text) {
		texts.add(text);
		return this;
	}
}
