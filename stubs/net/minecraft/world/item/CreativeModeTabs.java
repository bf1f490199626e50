// Stand-in for part of Minecraft.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.resources.*;

public class CreativeModeTabs {
	public static final ResourceKey<CreativeModeTab> COMBAT = new ResourceKey<>(ResourceLocation.withDefaultNamespace("combat"));
	/**
	 * Only the combat tab exists here; Minecraft has many.
	 */
	public static final List<ResourceKey<CreativeModeTab>> TABS = List.of(COMBAT);
}
