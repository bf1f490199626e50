/*
 * Flattens the camera while the client believes its player is downed, by zeroing roll each time
 * camera angles are computed, reading the flag from DownedClientState.
 */
package com.garrara.lastbreath.client;

import com.garrara.lastbreath.LastBreathMod;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ViewportEvent;

@EventBusSubscriber(modid = LastBreathMod.MODID, value = Dist.CLIENT)
public class DownedCameraHandler {

    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {

        // Outside the downed state the computed angles pass through unchanged.
        if (!DownedClientState.downed) return;

        // Remove roll == no horizon tilt
        event.setRoll(0f);
    }
}
