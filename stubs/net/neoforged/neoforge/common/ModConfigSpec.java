// Stand-in for part of NeoForge.
package net.neoforged.neoforge.common;

import java.util.*;

public class ModConfigSpec {
	public final List<ConfigValue<?>> values;

	private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment;

		/**
		 * Stays on every later define; NeoForge clears it after the next one.
		 */
		public Builder comment(String comment) { this.comment = comment; return this; }
		public IntValue defineInRange(String path, int defaultValue, int min, int max) { return add(new IntValue(), path, defaultValue, min, max); }
		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) { return add(new DoubleValue(), path, defaultValue, min, max); }
		public ModConfigSpec build() { return new ModConfigSpec(values); }

		private <T extends Number, V extends ConfigValue<T>> V add(V value, String path, T defaultValue, T min, T max) {
			value.path = path; value.comment = comment; value.defaultValue = defaultValue; value.min = min; value.max = max;
			values.add(value);
			return value;
		}
	}

	public static class ConfigValue<T extends Number> {
		public String path, comment;
		public T defaultValue, min, max, value;

		/**
		 * Null before load; NeoForge throws until the config is loaded.
		 */
		public T get() { return value; }

		// A value that isn't a number in range takes the default
		@SuppressWarnings("unchecked")
		public void load(Object raw) {
			boolean valid = raw instanceof Number n && n.doubleValue() >= min.doubleValue() && n.doubleValue() <= max.doubleValue();
			value = !valid ? defaultValue : (T) (defaultValue instanceof Integer ? (Number) ((Number) raw).intValue() : (Number) ((Number) raw).doubleValue());
		}
	}

	public static class IntValue extends ConfigValue<Integer> {}

	public static class DoubleValue extends ConfigValue<Double> {}
}
