// Stand-in for NeoForge's ModConfigSpec, not the real class: a missing, mistyped or out-of-range value is its default.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.*;
import java.util.function.*;

public class ModConfigSpec {
	private final List<ConfigValue<?>> values = new ArrayList<>();

	/** Takes the values of the loaded file, or the defaults when there is none (null). */
	public void acceptConfig(UnmodifiableConfig config) {
		for (ConfigValue<?> value : values) value.load(config == null ? null : config.get(value.path));
	}

	public static class Builder {
		private final ModConfigSpec spec = new ModConfigSpec();

		/**
		 * The comment is dropped; NeoForge attaches it to the next value defined.
		 */
		public Builder comment(String comment) { return this; }
		public ModConfigSpec build() { return spec; }

		public IntValue defineInRange(String path, int defaultValue, int min, int max) {
			return add(new IntValue(path, defaultValue, v -> v instanceof Integer i && i >= min && i <= max));
		}

		public ConfigValue<String> define(String path, String defaultValue) {
			return add(new ConfigValue<>(path, defaultValue, v -> v instanceof String));
		}

		private <V extends ConfigValue<?>> V add(V value) {
			spec.values.add(value);
			return value;
		}
	}

	public static class ConfigValue<T> implements Supplier<T> {
		private final String path;
		private final T defaultValue;
		private final Predicate<Object> validator;
		private T value;

		ConfigValue(String path, T defaultValue, Predicate<Object> validator) {
			this.path = path;
			this.value = this.defaultValue = defaultValue;
			this.validator = validator;
		}

		@SuppressWarnings("unchecked")
		void load(Object raw) { value = validator.test(raw) ? (T) raw : defaultValue; }

		/**
		 * Before any load this gives the default, whereas NeoForge throws until the config is
		 * loaded.
		 */
		@Override public T get() { return value; }
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(String path, int defaultValue, Predicate<Object> validator) { super(path, defaultValue, validator); }

		public int getAsInt() { return get(); }
	}
}
