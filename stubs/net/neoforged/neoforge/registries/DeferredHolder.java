// Stand-in for part of NeoForge.
package net.neoforged.neoforge.registries;

import java.util.function.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
	final ResourceLocation id;
	T value;

	protected DeferredHolder(ResourceLocation id) { this.id = id; }

	@Override
	public T get() {
		if (value == null) throw new IllegalStateException("Registry object " + id + " not present yet");
		return value;
	}
}
