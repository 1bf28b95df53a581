package it.ramp.createtimemanipulator.ponder;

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

        scene.overlay().showText(80)
                .text("The Time Manipulator needs rotation from a shaft below, fast enough for the chosen effect")
                .attachKeyFrame();
        scene.idle(90);
        scene.overlay().showText(80)
                .text("Right-click it with the effect's catalyst to put one in")
                .attachKeyFrame();
        scene.idle(90);
        scene.overlay().showText(80)
                .text("Right-click it with an empty hand to pick the effect in its screen")
                .attachKeyFrame();
        scene.idle(90);
        scene.overlay().showText(80)
                .text("A redstone signal starts it, and locks the selection while it runs")
                .attachKeyFrame();
        scene.idle(90);
    }
}
