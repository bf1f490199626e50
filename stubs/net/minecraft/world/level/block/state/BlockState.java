// Stand-in for part of Minecraft.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;

public class BlockState {
	private final Block block;
	private final Map<Property<?>, Comparable<?>> values;

	public BlockState(Block block, Map<Property<?>, Comparable<?>> values) { this.block = block; this.values = values; }

	public Block getBlock() { return block; }
	public boolean isAir() { return block == Blocks.AIR; }
	/**
	 * Only air and water are replaceable here, unlike Minecraft's wider set.
	 */
	public boolean canBeReplaced() { return block == Blocks.AIR || block == Blocks.WATER; }
	public float getDestroySpeed() { return block.properties.destroyTime; }

	/**
	 * A missing property gives null here; Minecraft throws.
	 */
	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> property) { return (T) values.get(property); }

	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
		changed.put(property, value);
		return new BlockState(block, changed);
	}

	public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
		return block.useWithoutItem(this, level, hit.getBlockPos(), player, hit);
	}
}
