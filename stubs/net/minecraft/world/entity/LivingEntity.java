// Stand-in for part of Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
	private float health = getMaxHealth();
	public int hurtTime;
	public boolean jumping;
	private ItemStack useItem = ItemStack.EMPTY;
	private int useItemRemaining;

	protected LivingEntity(Level level, String name) { super(level, name); }

	public abstract ItemStack getItemInHand(InteractionHand hand);
	protected abstract void die(DamageSource source);

	public float getHealth() { return health; }
	/**
	 * The value is fixed at 20 here, while Minecraft reads it from the max health attribute.
	 */
	public float getMaxHealth() { return 20; }
	public void setHealth(float health) { this.health = Math.max(0, Math.min(getMaxHealth(), health)); }
	public boolean isAlive() { return health > 0; }
	// The stand-in game has no effects to remove
	public boolean removeAllEffects() { return false; }
	public void setJumping(boolean jumping) { this.jumping = jumping; }

	/**
	 * Each call applies the full amount, with none of Minecraft's armor or invulnerability ticks
	 * after a hit.
	 */
	public boolean hurt(DamageSource source, float amount) {
		if (!isAlive()) return false;
		hurtTime = 10;
		setHealth(health - amount);
		if (health <= 0 && !NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) die(source);
		return true;
	}

	public void kill() { hurt(damageSources().genericKill(), Float.MAX_VALUE); }

	public void jumpFromGround() {
		setDeltaMovement(getDeltaMovement().x, 0.42, getDeltaMovement().z);
		NeoForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
	}

	public boolean isUsingItem() { return !useItem.isEmpty(); }
	public ItemStack getUseItem() { return useItem; }
	public void stopUsingItem() { useItem = ItemStack.EMPTY; }

	public void startUsingItem(InteractionHand hand) {
		useItem = getItemInHand(hand);
		useItemRemaining = useItem.getItem().getUseDuration(useItem, this);
	}

	public void updatingUsingItem() {
		if (!isUsingItem()) return;
		useItem.getItem().onUseTick(level, this, useItem, useItemRemaining);
		if (--useItemRemaining <= 0) {
			useItem.getItem().finishUsingItem(useItem, level, this);
			stopUsingItem();
		}
	}

	public void releaseUsingItem() {
		if (isUsingItem()) useItem.getItem().releaseUsing(useItem, level, this, useItemRemaining);
		stopUsingItem();
	}
}
