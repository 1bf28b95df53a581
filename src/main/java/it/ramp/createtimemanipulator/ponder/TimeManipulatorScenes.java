/*
 * Builds one Ponder scene. A 5 by 5 base plate appears first, then everything from layer 1 up, and
 * then four captions. Each caption is a keyframe the viewer can jump to.
 */
package it.ramp.createtimemanipulator.ponder;

import java.util.List;

import net.createmod.ponder.api.scene.SceneBuilder;
import net.createmod.ponder.api.scene.SceneBuildingUtil;
import net.minecraft.core.Direction;

/**
 * Ponder storyboards for the Time Manipulator.
 */
public final class TimeManipulatorScenes {

    public static void main(SceneBuilder scene, SceneBuildingUtil util) {
        scene.title("time_manipulator", "Manipulating Time and Weather");
        scene.configureBasePlate(0, 0, 5);
        scene.showBasePlate();
        scene.idle(10);
        scene.world().showSection(util.select().layersFrom(1), Direction.DOWN);
        scene.idle(20);
        for (String text : List.of(
                "It needs rotation from a shaft below, fast enough for the effect",
                "Right-click it with the effect's catalyst to put one in",
                "Right-click it with an empty hand to pick the effect",
                "A redstone signal starts it, and locks the selection")) {
            scene.overlay().showText(80).text(text).attachKeyFrame();
            // Waiting 90 ticks after each 80-tick caption leaves a 10-tick gap before the next
            // one.
            scene.idle(90);
        }
    }
}
