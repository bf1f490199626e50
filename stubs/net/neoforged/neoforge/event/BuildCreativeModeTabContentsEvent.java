// Stand-in for part of NeoForge.
package net.neoforged.neoforge.event;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
	private final ResourceKey<CreativeModeTab> tabKey;
	public final List<Item> contents = new ArrayList<>();

	public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey) { this.tabKey = tabKey; }

	public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }
	/**
	 * Duplicates are kept here; NeoForge throws when an item is added twice.
	 */
	public void accept(Supplier<? extends Item> item) { contents.add(item.get()); }
}
