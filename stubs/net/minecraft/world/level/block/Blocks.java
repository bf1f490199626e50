// Stand-in for part of Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class Blocks {
	public static final Block AIR = new Block(BlockBehaviour.Properties.of());
	public static final Block STONE = new Block(BlockBehaviour.Properties.of().strength(1.5F, 6F));
	public static final Block DIRT = new Block(BlockBehaviour.Properties.of().strength(0.5F, 0.5F));
	/**
	 * A plain block here; Minecraft's water is a liquid block.
	 */
	public static final Block WATER = new Block(BlockBehaviour.Properties.of().strength(100F, 100F));
}
