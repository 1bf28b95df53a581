/*
 * Client-only entry point. It exposes the mod's config through NeoForge's generic configuration
 * screen. During client setup it attaches the renderer for the time manipulator block entity and
 * registers the Ponder plugin. It also binds the time manipulator menu type to its screen, so
 * opening that menu on the client shows TimeManipulatorScreen.
 */
package it.ramp.createtimemanipulator;

import it.ramp.createtimemanipulator.blockentity.TimeManipulatorRenderer;
import it.ramp.createtimemanipulator.menu.TimeManipulatorMenu;
import it.ramp.createtimemanipulator.ponder.TimeManipulatorPonderPlugin;
import it.ramp.createtimemanipulator.registry.ModBlockEntityTypes;
import it.ramp.createtimemanipulator.registry.ModMenuTypes;
import it.ramp.createtimemanipulator.screen.TimeManipulatorScreen;

import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = createtimemanipulator.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = createtimemanipulator.MODID, value = Dist.CLIENT)
public class createtimemanipulatorClient {
   public createtimemanipulatorClient(ModContainer container) {
      // ConfigurationScreen::new builds an editor from the registered config specs, so no custom
      // screen class is needed.
      container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
   }

   @SubscribeEvent
   static void onClientSetup(FMLClientSetupEvent event) {
      // enqueueWork defers the renderer registration to the main thread instead of running it on
      // the setup event's worker thread.
      event.enqueueWork(() -> {
         BlockEntityRenderers.register(
            ModBlockEntityTypes.TIME_MANIPULATOR.get(),
            context -> new TimeManipulatorRenderer()
         );
      });
      // The Ponder plugin is added directly, outside the enqueued task.
      PonderIndex.addPlugin(new TimeManipulatorPonderPlugin());
   }

   @SubscribeEvent
   static void onRegisterMenuScreens(RegisterMenuScreensEvent event) {
      // The lambda's parameter types match the screen constructor, binding this menu type to
      // TimeManipulatorScreen each time the client opens it.
      event.register(ModMenuTypes.TIME_MANIPULATOR.get(), (TimeManipulatorMenu menu, Inventory inventory, Component title) ->
              new TimeManipulatorScreen(menu, inventory, title));
   }
}
