/*
 * Runs after each server tick of a downed player to freeze movement, keep them afloat in water,
 * force the swimming pose and track medkit use. While a teammate revive is active it advances
 * through handleTeammateRevive; otherwise DOWNED_TICKS counts down, health bleeds once per second
 * and the player dies at zero. It shares the revive attachments with ReviveEventHandler, which
 * starts revives, and clearDownedState is also called from DownedEventHandler.
 */
package com.garrara.lastbreath.handler;

import com.garrara.lastbreath.attachment.ModAttachments;
import com.garrara.lastbreath.item.MedkitItem;
import com.garrara.lastbreath.network.DownedStatusPayload;
import com.garrara.lastbreath.network.ReviverStatusPayload;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "last_breath")
public class DownedTickHandler {

    /**
     * Lifts the player 0.05 blocks per tick, one block per 20-tick second.
     */
    private static final double BUOYANCY_PER_TICK = 0.05;

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!player.getData(ModAttachments.DOWNED)) return;

        // Stop all movement
        player.setDeltaMovement(Vec3.ZERO);

        // Prevent sinking in water
        if (player.isInWater()) {
            // The position is moved directly because velocity was just set to zero.
            player.teleportTo(
                player.getX(),
                player.getY() + BUOYANCY_PER_TICK,
                player.getZ()
            );
        }

        // Keep swimming pose clients side
        if (player.getPose() != Pose.SWIMMING) {
            // The pose is set again whenever it differs, so a pose change elsewhere lasts at most
            // one tick.
            player.setPose(Pose.SWIMMING);
        }

        //Update USING_MEDKIT status
        boolean usingMedkit = player.isUsingItem()
            && player.getUseItem().getItem() instanceof MedkitItem;
        // Recomputed every tick, so when the medkit is released the countdown resumes on the next
        // tick.
        player.setData(ModAttachments.USING_MEDKIT, usingMedkit);
        
        boolean beingRevived = player.getData(ModAttachments.REVIVING);
        
        if (beingRevived) {
            handleTeammateRevive(player);
            //If revive complete, stop
            if (!player.getData(ModAttachments.DOWNED)) return;
        }
        
        //Countdown timer - Only if not using medkit
        if (!usingMedkit && !beingRevived) {
            // beingRevived was read before handleTeammateRevive ran, so a revive canceled during
            // this tick still skips one countdown tick.
            int ticks = player.getData(ModAttachments.DOWNED_TICKS);
            ticks--;
            player.setData(ModAttachments.DOWNED_TICKS, ticks);

            if (ticks <= 0) {
                //Execute - Force death happened autmatically
                player.setData(ModAttachments.FORCE_DEATH, true);
                // DOWNED is cleared and FORCE_DEATH set before the hurt call, so
                // DownedEventHandler.onLivingDeath takes its forcingDeath branch and lets the
                // death happen.
                clearDownedState(player);
                player.hurt(player.damageSources().starve(), Float.MAX_VALUE);
                return;
            }
            
            //Bleeding every second
            if (ticks % 20 == 0) {
                //Health proportional to remaining time
                float healthFraction = (float) Math.max(ticks, 0) / DownedConstants.downedDurationTicks();
                float bleedHealth = player.getMaxHealth() * healthFraction;
                
                if (bleedHealth < player.getHealth()) {
                    player.setHealth(bleedHealth);
                }
                
                // 300 ticks left shows as 15 seconds.
                PacketDistributor.sendToPlayer(player,
                    new DownedStatusPayload(true, false, Math.max(ticks / 20, 0)));
            }

        }
    }

    /**
     * Resets every downed and revive attachment and tells the client; FORCE_DEATH, health and pose
     * are left to the caller, and no reviver is notified.
     */
    public static void clearDownedState(ServerPlayer player) {
        player.setData(ModAttachments.DOWNED, false);
        player.setData(ModAttachments.DOWNED_TICKS, 0);
        player.setData(ModAttachments.USING_MEDKIT, false);
        player.setData(ModAttachments.REVIVING, false);
        player.setData(ModAttachments.REVIVING_TICKS, 0);
        player.setData(ModAttachments.REVIVER_UUID, "");

        PacketDistributor.sendToPlayer(player,
            new DownedStatusPayload(false, false, 0));
    }
    
    //Allows teammates to revive a downed player
    private static void handleTeammateRevive(ServerPlayer downed) {
        //Retrieve the reviver from the attachment
        String reviverIdStr = downed.getData(ModAttachments.REVIVER_UUID);
        // An empty REVIVER_UUID means no reviver; a reviver who logged out resolves to null and
        // fails the check below.
        ServerPlayer reviver = null;
        if (!reviverIdStr.isEmpty()) {
            UUID id = UUID.fromString(reviverIdStr);
            reviver = downed.server.getPlayerList()
                  .getPlayer(id);
        }

        // The revive continues only while the reviver is alive, sneaking and within the configured
        // distance, compared squared.
        boolean stillValid = reviver != null && reviver.isAlive() && reviver.isShiftKeyDown()
               && reviver.distanceToSqr(downed) <= DownedConstants.teammateReviveMaxDistanceSqr();

        if (!stillValid) {
            cancelTeammateRevive(downed, reviver);
            return;
        }

        // A 100-tick revive updates the HUD at 80, 60, 40, 20 and 0 ticks; at 0 both clients see 0
        // and the revive completes.
        int ticks = downed.getData(ModAttachments.REVIVING_TICKS);
        ticks--;
        downed.setData(ModAttachments.REVIVING_TICKS, ticks);

        //Update HUD every second
        if (ticks % 20 == 0) {
            int secondsLeft = Math.max(ticks / 20, 0);
            PacketDistributor.sendToPlayer(downed,
                new DownedStatusPayload(true, true, secondsLeft));
            PacketDistributor.sendToPlayer(reviver,
                new ReviverStatusPayload(true, secondsLeft));
        }

        //Revive complete
        if (ticks <= 0) {
            // The reviver's HUD is cleared first because revivePlayer only notifies the downed
            // player.
            PacketDistributor.sendToPlayer(reviver, new ReviverStatusPayload(false, 0));
            revivePlayer(downed);
        }
    }

    /**
     * Only the revive attachments are reset, so DOWNED_TICKS resumes counting down from where it
     * was paused; reviver may be null when they went offline.
     */
    private static void cancelTeammateRevive(ServerPlayer downed, ServerPlayer reviver) {
        downed.setData(ModAttachments.REVIVING, false);
        downed.setData(ModAttachments.REVIVING_TICKS, 0);
        downed.setData(ModAttachments.REVIVER_UUID, "");

        int secondsLeft = Math.max(downed.getData(ModAttachments.DOWNED_TICKS) / 20, 0);
        PacketDistributor.sendToPlayer(downed,
            new DownedStatusPayload(true, false, secondsLeft));
        if (reviver != null) {
            PacketDistributor.sendToPlayer(reviver,
                new ReviverStatusPayload(false, 0));
        }
    }

    /**
     * Clears the same attachments as clearDownedState, then restores half health (10 of 20) and
     * standing pose; FORCE_DEATH is left as it is.
     */
    public static void revivePlayer(ServerPlayer player) {
        player.setData(ModAttachments.DOWNED, false);
        player.setData(ModAttachments.DOWNED_TICKS, 0);
        player.setData(ModAttachments.USING_MEDKIT, false);
        player.setData(ModAttachments.REVIVING, false);
        player.setData(ModAttachments.REVIVING_TICKS, 0);
        player.setData(ModAttachments.REVIVER_UUID, "");

        player.setHealth(player.getMaxHealth() / 2f);
        player.removeAllEffects();
        player.setPose(Pose.STANDING);

        PacketDistributor.sendToPlayer(player,
            new DownedStatusPayload(false, false, 0));
    }
}
