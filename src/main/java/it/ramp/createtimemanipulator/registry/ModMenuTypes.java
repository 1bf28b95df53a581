/*
 * Registers the Time Manipulator menu type through IMenuTypeExtension.create. This lets the client
 * build TimeManipulatorMenu from extra buffer data that is sent when the menu opens.
 */
package it.ramp.createtimemanipulator.registry;

import it.ramp.createtimemanipulator.menu.TimeManipulatorMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(Registries.MENU, "createtimemanipulator");

    public static final DeferredHolder<MenuType<?>, MenuType<TimeManipulatorMenu>> TIME_MANIPULATOR =
            MENU_TYPES.register("time_manipulator",
                    () -> IMenuTypeExtension.create(TimeManipulatorMenu::new)
            );
}
