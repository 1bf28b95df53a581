/*
 * Registers the Time Manipulator block entity as an item-handler block capability on the mod event
 * bus, so capability lookups on that block get the block entity's own inventory.
 */
package it.ramp.createtimemanipulator.event;

import it.ramp.createtimemanipulator.registry.ModBlockEntityTypes;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

/**
 * Event handlers for NeoForge lifecycle events (not client-only).
 */
@EventBusSubscriber(modid = "createtimemanipulator", bus = EventBusSubscriber.Bus.MOD)
public final class ModEvents {

    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        // The provider ignores the side argument, so every face and a null side all return the
        // same inventory object.
        event.registerBlockEntity(
                Capabilities.ItemHandler.BLOCK,
                ModBlockEntityTypes.TIME_MANIPULATOR.get(),
                (be, side) -> be.getInventory()
        );
    }
}
