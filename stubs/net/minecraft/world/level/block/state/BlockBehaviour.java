// Stand-in for part of Minecraft.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;

public abstract class BlockBehaviour {
	public final Properties properties;

	protected BlockBehaviour(Properties properties) { this.properties = properties; }

	// The stand-in game keeps no block codecs: nothing is saved
	public static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) { return new MapCodec<>() {}; }

	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }

	public static class Properties {
		float destroyTime;

		public static Properties of() { return new Properties(); }
		/**
		 * The explosion resistance is dropped here, while Minecraft's real Properties stores it.
		 */
		public Properties strength(float destroyTime, float explosionResistance) { this.destroyTime = destroyTime; return this; }
		// The stand-in game has no loot tables and draws no block faces
		public Properties noLootTable() { return this; }
		public Properties noOcclusion() { return this; }
	}
}
