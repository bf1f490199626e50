/*
 * Intercepts server-side player deaths to turn the first lethal hit into a downed state, tracked
 * by the DOWNED, DOWNED_TICKS and FORCE_DEATH attachments, and resets those attachments on
 * respawn. The order of checks decides the outcome: void deaths, creative deaths while not downed,
 * another player's kill while downed, and deaths with FORCE_DEATH set go through; other deaths are
 * canceled and health is refilled. DownedTickHandler sets FORCE_DEATH before it kills a player
 * whose timer ran out.
 */
package com.garrara.lastbreath.handler;

import com.garrara.lastbreath.LastBreathMod;
import com.garrara.lastbreath.attachment.ModAttachments;
import com.garrara.lastbreath.network.DownedStatusPayload;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "last_breath")
public class DownedEventHandler {

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        LastBreathMod.LOGGER.info("[DEBUG] onLivingDeath disparado. downed={} forcingDeath={}",
            player.getData(ModAttachments.DOWNED),
            player.getData(ModAttachments.FORCE_DEATH));

        boolean isDowned = player.getData(ModAttachments.DOWNED);
        boolean forcingDeath = player.getData(ModAttachments.FORCE_DEATH);

        //Void death aka falled off the dimension always death, no downed state
        if (event.getSource().is(DamageTypes.FELL_OUT_OF_WORLD)
                || player.getY() < player.level().getMinBuildHeight()) {
            // The death is not canceled; FORCE_DEATH stays true until onPlayerRespawn clears it,
            // and clearDownedState also tells the client the player is no longer downed.
            player.setData(ModAttachments.FORCE_DEATH, true);
            DownedTickHandler.clearDownedState(player);
            return;
        }

        //Allow death in creative mode
        if (!isDowned && player.isCreative()) {
            // Only a creative player who is not yet downed dies normally; a downed creative player
            // still takes the branches below.
            return;
        }

        //Death when downed: if mob sends downed, other player send death
        if (isDowned && !forcingDeath) {
            // The killer != player test keeps damage credited to the victim from counting as PvP.
            if (event.getSource().getEntity() instanceof Player killer
                    && killer != player) {
                // PvP → death now
                player.setData(ModAttachments.FORCE_DEATH, true);
                DownedTickHandler.clearDownedState(player);
            } else {
                // Mobs or environment → cancel the death
                event.setCanceled(true);
                player.setHealth(player.getMaxHealth());
            }
            return;
        }

        //Allow normal deaths when downed state is confirmed on death source
        if (forcingDeath) {
            // Reached when DownedTickHandler cleared DOWNED, set FORCE_DEATH and then applied
            // lethal damage; resetting the flag lets this death through and makes the next lethal
            // hit down the player again.
            player.setData(ModAttachments.FORCE_DEATH, false);
            return;
        }

        //First lethal damage triggers downed state
        if (!isDowned) {
            event.setCanceled(true);
            
            player.setData(ModAttachments.DOWNED, true);
            player.server.getPlayerList().broadcastSystemMessage(Component.literal(player.getName().getString() + " is down, revive him!"), false);
            // With a 30-second setting the timer starts at 600 ticks, and the payload carries 600
            // / 20 = 30 seconds.
            player.setData(ModAttachments.DOWNED_TICKS, DownedConstants.downedDurationTicks());
            // Health starts full because DownedTickHandler bleeds it down in proportion to the
            // remaining ticks.
            player.setHealth(player.getMaxHealth());
            player.clearFire();

            PacketDistributor.sendToPlayer(player,
                new DownedStatusPayload(true, false, DownedConstants.downedDurationTicks() / 20));
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Resetting all three flags means the new life starts out of the downed state whatever way
        // the player died.
        player.setData(ModAttachments.DOWNED, false);
        player.setData(ModAttachments.DOWNED_TICKS, 0);
        player.setData(ModAttachments.FORCE_DEATH, false);

        PacketDistributor.sendToPlayer(player,
            new DownedStatusPayload(false, false, 0));
    }
}
