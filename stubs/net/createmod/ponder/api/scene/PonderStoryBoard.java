// Stand-in for Ponder's PonderStoryBoard, not the real interface.
package net.createmod.ponder.api.scene;

public interface PonderStoryBoard {
    void program(SceneBuilder scene, SceneBuildingUtil util);
}
