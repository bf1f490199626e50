// Stand-in for part of Minecraft.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.state.*;

public class Block extends BlockBehaviour {
	public static final int UPDATE_ALL = 3;
	private final BlockState defaultState = new BlockState(this, Map.of());

	public Block(Properties properties) {
		super(properties);
		createBlockStateDefinition(new StateDefinition.Builder<>());
	}

	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}

	public BlockState defaultBlockState() { return defaultState; }

	@Override
	public String toString() { return String.valueOf(BuiltInRegistries.BLOCK.getKey(this)); }
}
