/*
 * Mod entry point. The constructor attaches the deferred registers for blocks, items, block entity
 * types, menus and sounds to the mod event bus, adds two listeners and registers the common config
 * spec. One listener aliases the id "sculk_manipulator" to "time_manipulator" in four registries,
 * so data naming the old id resolves to the new entries. The other listener puts the manipulator
 * item into a vanilla creative tab.
 */
package it.ramp.createtimemanipulator;

import com.mojang.logging.LogUtils;

import it.ramp.createtimemanipulator.registry.ModBlockEntityTypes;
import it.ramp.createtimemanipulator.registry.ModBlocks;
import it.ramp.createtimemanipulator.registry.ModMenuTypes;
import it.ramp.createtimemanipulator.registry.ModSounds;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.ModifyRegistriesEvent;

import org.slf4j.Logger;

@Mod(createtimemanipulator.MODID)
public class createtimemanipulator {
   public static final String MODID = "createtimemanipulator";
   public static final Logger LOGGER = LogUtils.getLogger();

   public createtimemanipulator(IEventBus modEventBus, ModContainer modContainer) {
      ModBlocks.BLOCKS.register(modEventBus);
      ModBlocks.ITEMS.register(modEventBus);
      ModBlockEntityTypes.BLOCK_ENTITY_TYPES.register(modEventBus);
      ModMenuTypes.MENU_TYPES.register(modEventBus);
      ModSounds.SOUND_EVENTS.register(modEventBus);
      modEventBus.addListener(this::addCreative);
      modEventBus.addListener(createtimemanipulator::onModifyRegistries);
      // Registering the spec here is what later triggers the ModConfigEvent that Config.onLoad
      // handles.
      modContainer.registerConfig(net.neoforged.fml.config.ModConfig.Type.COMMON, Config.SPEC);
   }

   /**
    * Aliases are added for blocks, items, block entities and menus but not for sounds, so a sound
    * under the old id is not redirected.
    */
   private static void onModifyRegistries(ModifyRegistriesEvent event) {
      net.minecraft.resources.ResourceLocation oldId = net.minecraft.resources.ResourceLocation.fromNamespaceAndPath(MODID, "sculk_manipulator");
      net.minecraft.resources.ResourceLocation newId = net.minecraft.resources.ResourceLocation.fromNamespaceAndPath(MODID, "time_manipulator");
      addAlias(event.getRegistry(net.minecraft.core.registries.Registries.BLOCK), oldId, newId);
      addAlias(event.getRegistry(net.minecraft.core.registries.Registries.ITEM), oldId, newId);
      addAlias(event.getRegistry(net.minecraft.core.registries.Registries.BLOCK_ENTITY_TYPE), oldId, newId);
      addAlias(event.getRegistry(net.minecraft.core.registries.Registries.MENU), oldId, newId);
   }

   /**
    * The type parameter lets one call shape serve registries of different element types.
    */
   private static <T> void addAlias(net.minecraft.core.Registry<T> registry, net.minecraft.resources.ResourceLocation oldId, net.minecraft.resources.ResourceLocation newId) {
      registry.addAlias(oldId, newId);
   }

   private void addCreative(BuildCreativeModeTabContentsEvent event) {
      // The event fires once per creative tab, so this check limits the item to the functional
      // blocks tab.
      if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
         event.accept(ModBlocks.TIME_MANIPULATOR.get().asItem());
      }

   }
}
