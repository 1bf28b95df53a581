// Stand-in for Ponder's PonderSceneRegistrationHelper, not the real interface.
package net.createmod.ponder.api.registration;

import java.util.function.BiConsumer;

import net.createmod.ponder.api.scene.*;

public interface PonderSceneRegistrationHelper<T> {
	void addStoryBoard(T component, String schematicPath, BiConsumer<SceneBuilder, SceneBuildingUtil> storyBoard);
}
