// Stand-in for part of Minecraft.
package net.minecraft.world.entity;

import java.nio.charset.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.attachment.*;

public abstract class Entity {
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	private final String name;
	protected final Level level;
	private double x, y, z;
	public float yRot;
	private Vec3 deltaMovement = Vec3.ZERO;
	private Pose pose = Pose.STANDING;
	private boolean shiftKeyDown;
	public int remainingFireTicks;

	protected Entity(Level level, String name) { this.level = level; this.name = name; }

	@SuppressWarnings("unchecked")
	public <T> T getData(Supplier<AttachmentType<T>> type) { return (T) attachments.computeIfAbsent(type.get(), t -> t.defaultValue.get()); }
	@SuppressWarnings("unchecked")
	public <T> T setData(Supplier<AttachmentType<T>> type, T value) { return (T) attachments.put(type.get(), value); }

	public Component getName() { return Component.literal(name); }
	/**
	 * The UUID is derived from the name here, as offline-mode servers do for players, while
	 * Minecraft otherwise keeps a stored UUID for each entity.
	 */
	public UUID getUUID() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
	public Level level() { return level; }
	public DamageSources damageSources() { return new DamageSources(); }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
	public void teleportTo(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public double distanceToSqr(Entity other) { return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z); }
	public Direction getDirection() { return Direction.fromYRot(yRot); }
	/**
	 * This only checks that the block at the entity's feet is water, while Minecraft tracks fluid
	 * contact across the bounding box.
	 */
	public boolean isInWater() { return level.getBlockState(blockPosition()).getBlock() == Blocks.WATER; }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
	public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
	public Pose getPose() { return pose; }
	public void setPose(Pose pose) { this.pose = pose; }
	public boolean isShiftKeyDown() { return shiftKeyDown; }
	public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
	public void clearFire() { remainingFireTicks = 0; }
}
