// Stand-in for part of Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public class Registries {
	public static final ResourceKey<Registry<Block>> BLOCK = new ResourceKey<>(ResourceLocation.withDefaultNamespace("block"));
	public static final ResourceKey<Registry<Item>> ITEM = new ResourceKey<>(ResourceLocation.withDefaultNamespace("item"));
	public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPE = new ResourceKey<>(ResourceLocation.withDefaultNamespace("block_entity_type"));
}
