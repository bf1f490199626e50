// Stand-in for part of Minecraft.
package net.minecraft.world.level.saveddata;

import java.util.function.*;

public abstract class SavedData {
	public record Factory<T extends SavedData>(Supplier<T> constructor) {}

	// The stand-in game keeps its data in memory and never writes it
	public void setDirty() {}
}
