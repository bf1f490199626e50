// Stand-in for part of Minecraft.
package net.minecraft.world.level.saveddata;

import java.util.function.*;

public abstract class SavedData {
	public record Factory<T extends SavedData>(Supplier<T> constructor) {}
}
