/*
 * Tells Ponder which mod these scenes belong to and attaches one storyboard to the
 * time_manipulator item id.
 */
package it.ramp.createtimemanipulator.ponder;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.minecraft.resources.ResourceLocation;

/**
 * Registers Ponder scenes for the Time Manipulator.
 */
public class TimeManipulatorPonderPlugin implements PonderPlugin {

    @Override
    public String getModId() {
        return "createtimemanipulator";
    }

    @Override
    public void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper) {
        ResourceLocation timeManipulator =
                ResourceLocation.fromNamespaceAndPath("createtimemanipulator", "time_manipulator");

        // The second argument is the storyboard's schematic path; TimeManipulatorScenes::main
        // builds the scene when the player opens it.
        helper.addStoryBoard(timeManipulator, "time_manipulator",
                TimeManipulatorScenes::main
        );
    }
}
