// Stand-in for part of Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public class BlockEntity {
	private final BlockEntityType<?> type;
	private final BlockState blockState;

	/**
	 * The position is dropped here; Minecraft's block entity keeps it.
	 */
	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; this.blockState = state; }

	public BlockEntityType<?> getType() { return type; }
	public BlockState getBlockState() { return blockState; }
}
