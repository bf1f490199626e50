// Stand-in for part of Minecraft.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
	public final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

	/**
	 * A repeated id replaces the old entry here, while Minecraft's registries reject duplicate
	 * keys.
	 */
	public <V extends T> V register(ResourceLocation id, V value) { entries.put(id, value); return value; }
	public T get(ResourceLocation id) { return entries.get(id); }
	public ResourceLocation getKey(T value) {
		return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
	}
}
