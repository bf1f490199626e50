// Stand-in for part of Minecraft: a flat world (stone up to y=63, air above) with the blocks and block entities set on it.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.levelgen.*;

public class Level {
	public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(ResourceLocation.withDefaultNamespace("overworld"));
	public final boolean isClientSide = false;
	public long gameTime;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

	public long getGameTime() { return gameTime; }
	public ResourceKey<Level> dimension() { return OVERWORLD; }
	public int getMinBuildHeight() { return -64; }
	public int getMaxBuildHeight() { return 320; }
	public BlockPos getSharedSpawnPos() { return new BlockPos(0, 64, 0); }

	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, (pos.getY() >= getMinBuildHeight() && pos.getY() <= 63 ? Blocks.STONE : Blocks.AIR).defaultBlockState());
	}

	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		blocks.put(pos, state);
		blockEntities.remove(pos);
		if (state.getBlock() instanceof EntityBlock block) blockEntities.put(pos, block.newBlockEntity(pos, state));
		return true;
	}

	public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

	// The client shares this level, so there is nothing to send
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

	// The first air block above the highest block of the column
	public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
		int y = getMaxBuildHeight();
		while (y > getMinBuildHeight() && getBlockState(new BlockPos(pos.getX(), y - 1, pos.getZ())).isAir()) y--;
		return new BlockPos(pos.getX(), y, pos.getZ());
	}
}
