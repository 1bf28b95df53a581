// Stand-in for Minecraft's CompoundTag, not the real class: named values, a missing one read as zero.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
	private final Map<String, Object> values = new HashMap<>();

	public void putInt(String key, int value) { values.put(key, value); }
	public void putLong(String key, long value) { values.put(key, value); }
	public void putFloat(String key, float value) { values.put(key, value); }
	public void putBoolean(String key, boolean value) { values.put(key, value); }
	public void putString(String key, String value) { values.put(key, value); }
	public void put(String key, CompoundTag value) { values.put(key, value); }

	/**
	 * A value stored as another number type reads as zero here; Minecraft's tag converts any
	 * stored number.
	 */
	public int getInt(String key) { return values.get(key) instanceof Integer v ? v : 0; }
	public long getLong(String key) { return values.get(key) instanceof Long v ? v : 0L; }
	public float getFloat(String key) { return values.get(key) instanceof Float v ? v : 0f; }
	public boolean getBoolean(String key) { return values.get(key) instanceof Boolean v && v; }
	public String getString(String key) { return values.get(key) instanceof String v ? v : ""; }
	public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag v ? v : new CompoundTag(); }

	public boolean contains(String key) { return values.containsKey(key); }
}
