// Stand-in for part of Minecraft.
package net.minecraft.world.level.block;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.properties.*;

public abstract class HorizontalDirectionalBlock extends Block {
	public static final Property<Direction> FACING = new Property<>("facing");

	protected HorizontalDirectionalBlock(Properties properties) { super(properties); }

	protected abstract MapCodec<? extends HorizontalDirectionalBlock> codec();
}
