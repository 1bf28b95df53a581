// Stand-in for Ponder's SceneBuildingUtil and SelectionUtil, not the real interfaces.
package net.createmod.ponder.api.scene;

public class SceneBuildingUtil {
	public SceneBuildingUtil select() { return this; }
	/**
	 * Gives back y itself; Ponder returns a selection of layers.
	 */
	public Object layersFrom(int y) { return y; }
}
