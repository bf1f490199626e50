// Stand-in for part of NeoForge.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

public abstract class LivingEvent extends Event {
	private final LivingEntity entity;

	protected LivingEvent(LivingEntity entity) { this.entity = entity; }

	public LivingEntity getEntity() { return entity; }

	public static class LivingJumpEvent extends LivingEvent {
		public LivingJumpEvent(LivingEntity entity) { super(entity); }
	}
}
