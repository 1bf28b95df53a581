// Stand-in for Minecraft's Language, not the real class: the English texts of the loaded mods' lang files.
package net.minecraft.locale;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public final class Language {
	private static final Map<String, String> TEXTS = new HashMap<>();

	public static void load(String namespace) {
		ResourceManager.readJson(ResourceManager.getAsset(ResourceLocation.fromNamespaceAndPath(namespace, "lang/en_us.json")))
				.entrySet().forEach(e -> TEXTS.put(e.getKey(), e.getValue().getAsString()));
	}

	public static String get(String key) {
		return TEXTS.getOrDefault(key, key);
	}
}
