package com.garrara.lastbreath.handler;

import com.garrara.lastbreath.LastBreathMod;
import com.garrara.lastbreath.block.GraveBlockEntity;
import com.garrara.lastbreath.data.GraveSavedData;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber(modid = "last_breath")
public class GraveEventHandler {

    // Jugadores cuyas muertes deben evitar el drop normal
    private static final Set<UUID> pendingGraveDeaths = new HashSet<>();

    /**
     * LOWEST priority so this runs after DownedEventHandler has had the chance to cancel the
     * death.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        LastBreathMod.LOGGER.info("[DEBUG] GraveEventHandler.onPlayerDeath disparado. Cancelado={}", event.isCanceled());
        // A canceled death means the player went down or stayed downed, so no grave is made.
        if (event.isCanceled()) return;

        ServerLevel level = (ServerLevel) player.level();
        Inventory inventory = player.getInventory();

        // Save all inventory items (main + armor + offhand)
        NonNullList<ItemStack> savedItems = NonNullList.create();
        // getContainerSize covers main, armor and offhand. Copies are kept because the inventory
        // is cleared after the grave is filled, leaving the grave with the only copy.
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (!stack.isEmpty()) {
                savedItems.add(stack.copy());
            }
        }

        // If inventory is empty, no grave needed
        if (savedItems.isEmpty()) return;

        // Determine grave position, never on void
        BlockPos deathPos = player.blockPosition();
        BlockPos searchOrigin;

        // A death position outside the build height range counts as a void death.
        boolean diedInVoid = deathPos.getY() < level.getMinBuildHeight() || deathPos.getY() > level.getMaxBuildHeight();

        if (diedInVoid) {
            // Search in a radius for a safe spot, use that position
            BlockPos nearbyGround = findNearestGroundColumn(level, deathPos, 64, 16);
            searchOrigin = nearbyGround != null ? nearbyGround : level.getSharedSpawnPos();
        } else {
            searchOrigin = deathPos;
        }

        BlockPos gravePos = findGravePosition(level, searchOrigin);

        if (gravePos == null) {
            gravePos = searchOrigin;
        }

        // Place the grave block
        BlockState graveState = LastBreathMod.GRAVE_BLOCK.get()
            .defaultBlockState()
            .setValue(HorizontalDirectionalBlock.FACING,
                player.getDirection().getOpposite());
        // UPDATE_ALL notifies neighbours and sends the change to clients.
        level.setBlock(gravePos, graveState, Block.UPDATE_ALL);

        // Register grave in world data
        GraveSavedData.get(level).putGrave(
            player.getUUID(),
            GlobalPos.of(level.dimension(), gravePos)
        );

        // Save items and owner data in the block entity
        if (level.getBlockEntity(gravePos) instanceof GraveBlockEntity graveEntity) {
            // Owner data is stored so only this player can break the grave.
            graveEntity.setOwnerUUID(player.getUUID());
            graveEntity.setOwnerName(player.getName().getString());
            graveEntity.setStoredItems(savedItems);
            // Sync client
            level.sendBlockUpdated(gravePos, graveState, graveState, Block.UPDATE_ALL);
        }

        // Clear inventary manually before player respawns
        inventory.clearContent();

        // Flag so onDrops doesn't drop items
        pendingGraveDeaths.add(player.getUUID());

        LastBreathMod.LOGGER.info("Grave placed for {} at [{}, {}, {}]",
            player.getName().getString(),
            gravePos.getX(), gravePos.getY(), gravePos.getZ());
    }

    /**
     * HIGHEST priority cancels drops before other listeners see them. remove both tests and
     * consumes the flag, so it affects only one death.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingDrops(LivingDropsEvent event) {
        // Only for players marked for grave
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        if (pendingGraveDeaths.remove(player.getUUID())) {
            event.setCanceled(true); // Cancel all drop if grave
        }
    }
    
    /**
     * Rings grow by step up to maxRadius. With radius 16 and step 16, dx and dz are each -16, 0 or
     * 16, and only the 8 perimeter points are checked. The first column found wins.
     */
    private static BlockPos findNearestGroundColumn(
        ServerLevel level, BlockPos deathPos, int maxRadius, int step) {

        // Search in expanding square patterns starting from death position
        for (int radius = step; radius <= maxRadius; radius += step) {
            for (int dx = -radius; dx <= radius; dx += step) {
                for (int dz = -radius; dz <= radius; dz += step) {
                    // Only check perimeter of current square
                    if (Math.abs(dx) != radius && Math.abs(dz) != radius) continue;

                    BlockPos column = new BlockPos(
                        deathPos.getX() + dx, 0, deathPos.getZ() + dz
                    );
                    // The Y of column is ignored. The heightmap gives the top motion-blocking
                    // position.
                    BlockPos ground = level.getHeightmapPos(
                        Heightmap.Types.MOTION_BLOCKING, column
                    );

                    // Skip void positions entirely
                    if (ground.getY() > level.getMinBuildHeight() + 1) {
                        // Only a column whose top is more than one block above the minimum build
                        // height is accepted.
                        return ground; // Safe ground found
                    }
                }
            }
        }
        return null; // No safe column found within radius
    }

    /**
     * Tries the start, then up to 10 blocks above, then up to 10 below, stopping at the minimum
     * build height. If nothing fits, it returns the start.
     */
    private static BlockPos findGravePosition(ServerLevel level, BlockPos startPos) {
        // First, try the position just above the ground at death point
        if (canPlaceGrave(level, startPos)) return startPos;

        // Search upward for an open space (e.g., it fell into a cave water in lava)
        for (int y = 1; y <= 10; y++) {
            BlockPos up = startPos.above(y);
            if (canPlaceGrave(level, up)) return up;
        }

        // Search downward
        for (int y = 1; y <= 10; y++) {
            BlockPos down = startPos.below(y);
            //Not below the world's minimum build height
            if (down.getY() < level.getMinBuildHeight()) return startPos;
            if (canPlaceGrave(level, down)) return down;
        }

        return startPos; // Fallback: just place at death position
    }
    
    private static boolean canPlaceGrave(ServerLevel level, BlockPos pos) {
        BlockState current = level.getBlockState(pos);
        // Must be air or replaceable (like grass/tall grass)
        return current.isAir() || current.canBeReplaced();
    }
    
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Only the grave's owner may break it. Anyone else is canceled and shown an action-bar
        // message.
        if (event.getState().getBlock() == LastBreathMod.GRAVE_BLOCK.get()) {
            if (event.getLevel().getBlockEntity(event.getPos()) instanceof GraveBlockEntity grave) {
                if (!grave.isOwner(event.getPlayer().getUUID())) {
                    event.setCanceled(true);
                    event.getPlayer().displayClientMessage(
                        Component.literal("You can't break someone else's grave!"), true);
                }
            }
        }
    }
}
