// Stand-in for Minecraft's ResourceManager, not the real interface: the mods' assets and data, read from the class path.
package net.minecraft.server.packs.resources;

import com.google.gson.*;

import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.ResourceLocation;

public final class ResourceManager {

	public static URL getResource(String path) {
		URL url = ResourceManager.class.getClassLoader().getResource(path);
		// Throws here, where Minecraft's getResource gives an empty Optional.
		if (url == null) throw new IllegalStateException("Missing resource: " + path);
		return url;
	}

	public static URL getAsset(ResourceLocation asset) {
		return getResource("assets/" + asset.getNamespace() + "/" + asset.getPath());
	}

	public static JsonObject readJson(URL resource) {
		try (Reader reader = new InputStreamReader(resource.openStream(), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
