package com.garrara.lastbreath.client;

import com.garrara.lastbreath.LastBreathMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundEvents;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = LastBreathMod.MODID, value = Dist.CLIENT)
public class DownedHeartbeatHandler {

    /**
     * Counts down once per client tick. At 0 or below, the next downed tick plays a beat.
     */
    private static int ticksUntilNextBeat = 0;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        if (!DownedClientState.downed) {
            // reset when not downed
            ticksUntilNextBeat = 0;
            return;
        }

        // --- Scale interval based on time spent downed ---
        // downedSecondsRemaining starts at TOTAL_SECONDS and goes DOWN to 0.
        // Convert that into a 0..1 "seconds elapsed" value.
        float secondsElapsed = DownedClientState.TOTAL_SECONDS - DownedClientState.downedSecondsRemaining;
        float progress = secondsElapsed / DownedClientState.TOTAL_SECONDS;   // 0.0 -> 1.0
        // Clamp in case the remaining seconds fall outside 0..TOTAL_SECONDS.
        progress = Math.max(0.0f, Math.min(1.0f, progress));

        // Interval in ticks: start slow, end fast
        // e.g. 20 ticks (1.0s) at start -> 5 ticks (0.25s) at end
        int startInterval = 20;
        int endInterval = 5;
        // Example: progress 0.5 gives 20 - 15 * 0.5 = 12.5, which rounds to 13 ticks.
        int currentInterval = Math.round(startInterval - (startInterval - endInterval) * progress);

        // Simple timer: beat every N ticks
        ticksUntilNextBeat--;
        if (ticksUntilNextBeat > 0) {
            return;
        }
        // Reload after a beat. The clamp keeps at least 5 ticks between beats.
        ticksUntilNextBeat = Math.max(currentInterval, endInterval); // safety clamp

        // --- Scale pitch based on time spent downed ---
        // Slightly "lower" at start, more "alarming" at the end
        float basePitch = 0.8f;          // start
        float maxPitch  = 1.4f;          // end
        // Example: progress 0.5 gives pitch 0.8 + 0.6 * 0.5 = 1.1.
        float pitch = basePitch + (maxPitch - basePitch) * progress;

        // Volume
        float volume = 1.0f;

        // forUI plays a non-positional sound, so loudness does not depend on where the player is.
        mc.getSoundManager().play(
                SimpleSoundInstance.forUI(
                        SoundEvents.WARDEN_HEARTBEAT,
                        pitch,
                        volume
                )
        );
    }
}
