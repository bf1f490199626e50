// Stand-in for part of Minecraft.
package net.minecraft.world.level.storage;

import java.util.*;
import net.minecraft.world.level.saveddata.*;

public class DimensionDataStorage {
	private final Map<String, SavedData> data = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
		// Nothing is read from disk first, unlike Minecraft, which loads saved data before
		// building new.
		return (T) data.computeIfAbsent(name, n -> factory.constructor().get());
	}
}
