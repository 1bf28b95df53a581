// Stand-in for Minecraft's Registry, not the real interface: ids to entries, with NeoForge's aliases.
package net.minecraft.core;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.IRegistryExtension;

public class Registry<T> implements IRegistryExtension<T> {
	private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
	private final Map<ResourceLocation, ResourceLocation> aliases = new HashMap<>();
	private final ResourceLocation defaultKey;

	public Registry(ResourceLocation defaultKey) {
		this.defaultKey = defaultKey;
	}

	public <V extends T> V register(ResourceLocation id, V value) {
		entries.put(id, value);
		return value;
	}

	public T get(ResourceLocation id) {
		T value = entries.get(aliases.getOrDefault(id, id));
		return value != null || defaultKey == null ? value : entries.get(defaultKey);
	}

	/**
	 * Gives null for an unregistered value even with a default key; Minecraft's defaulted registry
	 * gives the default key.
	 */
	public ResourceLocation getKey(T value) {
		for (Map.Entry<ResourceLocation, T> entry : entries.entrySet())
			if (entry.getValue() == value) return entry.getKey();
		return null;
	}

	@Override
	public void addAlias(ResourceLocation from, ResourceLocation to) {
		aliases.put(from, to);
	}
}
