// Stand-in for NeoForge's mod loading (FML), not the real class: loads the mods whose neoforge.mods.toml it finds.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import java.lang.reflect.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.*;

public final class ModLoader {
	public static final Map<String, ModContainer> MODS = new HashMap<>();
	public static final Map<ResourceLocation, List<Item>> TAB_CONTENTS = new HashMap<>();

	public static void load(Dist dist, Path gameDir) throws Exception {
		Item air = Items.AIR; // the vanilla registries first, as Bootstrap.bootStrap() does
		ClassLoader loader = ModLoader.class.getClassLoader();
		for (URL metadata : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
			Path root = Path.of(metadata.toURI()).resolve("../..").normalize();
			List<Class<?>> classes = new ArrayList<>();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator)
					classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), "."), false, loader));
			}
			for (UnmodifiableConfig mod : new TomlParser().parse(metadata).<List<UnmodifiableConfig>>get("mods"))
				construct(mod.get("modId"), classes, dist);
		}
		for (ModContainer mod : MODS.values()) {
			IEventBus bus = mod.getEventBus();
			// Only these five registries get a RegisterEvent here, while NeoForge posts one for
			// every registry.
			for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM,
					BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.MENU, BuiltInRegistries.SOUND_EVENT))
				bus.post(new RegisterEvent(registry));
			bus.post(new ModifyRegistriesEvent());
		}
		loadConfigs(gameDir);
		for (ModContainer mod : MODS.values()) {
			IEventBus bus = mod.getEventBus();
			bus.post(new RegisterCapabilitiesEvent());
			for (ResourceLocation tab : CreativeModeTabs.allTabs())
				bus.post(new BuildCreativeModeTabContentsEvent(tab, TAB_CONTENTS.computeIfAbsent(tab, t -> new ArrayList<>())));
			if (dist == Dist.CLIENT) {
				bus.post(new FMLClientSetupEvent()).work.forEach(Runnable::run);
				bus.post(new RegisterMenuScreensEvent());
			}
		}
	}

	/** Reads the mods' config files in gameDir/config (the defaults where there is none), then ModConfigEvent.Loading. */
	public static void loadConfigs(Path gameDir) {
		for (ModContainer mod : MODS.values()) {
			for (ModConfig config : mod.configs) {
				Path file = gameDir.resolve("config").resolve(config.getFileName());
				// A missing file only yields the defaults here; NeoForge writes a new file holding
				// them.
				config.getSpec().acceptConfig(Files.exists(file) ? new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR) : null);
				mod.getEventBus().post(new ModConfigEvent.Loading(config));
			}
		}
	}

	private static void construct(String modId, List<Class<?>> classes, Dist dist) throws Exception {
		ModContainer container = new ModContainer(modId, BusBuilder.builder().markerType(IModBusEvent.class).build());
		MODS.put(modId, container);
		Language.load(modId);
		for (Class<?> c : classes) {
			Mod mod = c.getAnnotation(Mod.class);
			if (mod == null || !mod.value().equals(modId) || !List.of(mod.dist()).contains(dist)) continue;
			// The first public constructor is taken and any parameter type other than the bus or
			// container gets the Dist; NeoForge requires exactly one public constructor and
			// rejects parameter types it cannot supply.
			Constructor<?> constructor = c.getConstructors()[0];
			constructor.newInstance(Stream.of(constructor.getParameterTypes())
					.map(t -> t == IEventBus.class ? container.getEventBus() : t == ModContainer.class ? container : dist).toArray());
		}
		for (Class<?> c : classes) {
			EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
			if (subscriber == null || !subscriber.modid().equals(modId) || !List.of(subscriber.value()).contains(dist)) continue;
			for (Method method : c.getDeclaredMethods())
				if (method.isAnnotationPresent(SubscribeEvent.class)) subscribe(method, container.getEventBus());
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Event> void subscribe(Method method, IEventBus modBus) {
		Class<T> event = (Class<T>) method.getParameterTypes()[0];
		method.setAccessible(true);
		(IModBusEvent.class.isAssignableFrom(event) ? modBus : NeoForge.EVENT_BUS).addListener(EventPriority.NORMAL, false, event, e -> {
			try {
				method.invoke(null, e);
			} catch (ReflectiveOperationException ex) {
				throw new IllegalStateException(ex);
			}
		});
	}
}
