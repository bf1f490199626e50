// Stand-in for part of Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public class BuiltInRegistries {
	public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK);
	public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
	public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>(Registries.BLOCK_ENTITY_TYPE);

	static {
		// This holds only these few blocks and items, while Minecraft's registries hold every
		// vanilla entry.
		BLOCK.register(ResourceLocation.withDefaultNamespace("air"), Blocks.AIR);
		BLOCK.register(ResourceLocation.withDefaultNamespace("stone"), Blocks.STONE);
		BLOCK.register(ResourceLocation.withDefaultNamespace("dirt"), Blocks.DIRT);
		BLOCK.register(ResourceLocation.withDefaultNamespace("water"), Blocks.WATER);
		for (String id : new String[] {"dirt", "stone"}) ITEM.register(ResourceLocation.withDefaultNamespace(id), new Item(new Item.Properties()));
	}
}
