// Stand-in for part of Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.state.properties.*;

public class StateDefinition {
	// The stand-in's block states take any property, so there is nothing to record
	public static class Builder<O, S> {
		public Builder<O, S> add(Property<?>... properties) { return this; }
	}
}
