// Stand-in for part of NeoForge.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.neoforged.bus.api.*;

public class DeferredRegister<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final String modid;
	private final Map<DeferredHolder<T, ?>, Supplier<?>> entries = new LinkedHashMap<>();

	DeferredRegister(ResourceKey<? extends Registry<T>> key, String modid) { this.key = key; this.modid = modid; }

	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) { return new DeferredRegister<>(key, modid); }
	public static Items createItems(String modid) { return new Items(modid); }
	public static Blocks createBlocks(String modid) { return new Blocks(modid); }

	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) { return add(new DeferredHolder<>(id(name)), factory); }

	<H extends DeferredHolder<T, ?>> H add(H holder, Supplier<?> factory) {
		// Accepts entries at any time, whereas NeoForge rejects them once the registry event has
		// fired.
		entries.put(holder, factory);
		return holder;
	}

	ResourceLocation id(String name) { return ResourceLocation.fromNamespaceAndPath(modid, name); }

	@SuppressWarnings("unchecked")
	public void register(IEventBus bus) {
		bus.addListener(RegisterEvent.class, event -> {
			if (event.getRegistryKey() == key) entries.forEach((holder, factory) -> ((DeferredHolder<T, T>) holder).value = ((Registry<T>) event.getRegistry()).register(holder.id, (T) factory.get()));
		});
	}

	public static class Items extends DeferredRegister<Item> {
		Items(String modid) { super(Registries.ITEM, modid); }

		@Override
		public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> factory) { return add(new DeferredItem<>(id(name)), factory); }
	}

	public static class Blocks extends DeferredRegister<Block> {
		Blocks(String modid) { super(Registries.BLOCK, modid); }

		@Override
		public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> factory) { return add(new DeferredBlock<>(id(name)), factory); }
	}
}
