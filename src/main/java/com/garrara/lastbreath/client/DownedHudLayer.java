/*
 * Draws one full-screen GUI layer, registered above all others, that reads the static client state
 * each frame. While downed it tints the screen red, growing stronger with time spent down; it also
 * shows the medkit cooldown until a stored game tick, a reviver countdown, and a centred downed or
 * reviving countdown. Nothing here changes the state, so other code must keep the timers current.
 */
package com.garrara.lastbreath.client;

import com.garrara.lastbreath.LastBreathMod;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;

public class DownedHudLayer {

    @EventBusSubscriber(modid = LastBreathMod.MODID, value = Dist.CLIENT)
    public static class RegistryEvents {

        @SubscribeEvent
        public static void register(RegisterGuiLayersEvent event) {
            System.out.println("LAST BREATH HUD REGISTERED");
            // The lambda runs every frame the GUI renders, so each value shown is whatever the
            // shared fields hold at that moment.
            event.registerAboveAll(
                ResourceLocation.fromNamespaceAndPath(LastBreathMod.MODID, "downed_hud"),
                (guiGraphics, deltaTracker) -> {

                    Minecraft mc = Minecraft.getInstance();

                    // --- Red overlay based on severity ---
                    if (DownedClientState.downed) {
                        // 0.0 = just went down (lots of time left)
                        // 1.0 = almost out (very little time left)
                        float secondsInto = DownedClientState.TOTAL_SECONDS - DownedClientState.downedSecondsRemaining;
                        // secondsInto is a float, so this divides in floating point; the clamp
                        // covers remaining times above 45 or below zero.
                        float progress = secondsInto / DownedClientState.TOTAL_SECONDS;
                        progress = Math.max(0f, Math.min(1f, progress));

                        // Example: 9 seconds left gives secondsInto 36, progress 0.8, squared
                        // 0.64, alpha (int)(0.64 * 180) = 115.
                        progress = progress * progress; // quadratic ease (slower at start, stronger at end)

                        // Overlay strength (max ~0.7 alpha so you can still see)
                        int maxAlpha = 180; // 0–255
                        int alpha = (int)(progress * maxAlpha);

                        // Alpha goes in the top byte of the ARGB int; at 45 seconds left alpha is
                        // 0 and the fill is invisible.
                        int color = (alpha << 24) | 0x990000; // ARGB red

                        int w = mc.getWindow().getGuiScaledWidth();
                        int h = mc.getWindow().getGuiScaledHeight();

                        // Just fill entire screen with semi-transparent red
                        guiGraphics.fill(0, 0, w, h, color);
                    }

                    // --- MEDKIT MESSAGE DISPLAY ---
                    if (mc.level != null &&
                        mc.level.getGameTime() < DownedClientState.cooldownMessageShowUntilTick) {

                        // Drawn only while game time is below cooldownMessageShowUntilTick, so the
                        // default -1 never passes.
                        Component cdText = Component.literal(
                            "Medkit Cooldown: " + DownedClientState.cooldownMessageSecondsLeft + "s"
                        );

                        int cdWidth = mc.font.width(cdText);

                        // Centred horizontally, 60 pixels below mid-screen, in gui-scaled
                        // coordinates.
                        guiGraphics.drawString(
                            mc.font,
                            cdText,
                            (mc.getWindow().getGuiScaledWidth() - cdWidth) / 2,
                            (mc.getWindow().getGuiScaledHeight() / 2) + 60,
                            0xFF5555,
                            true
                        );
                    }

                    // Checked before the early return below, so the reviver countdown appears even
                    // when this player is neither downed nor reviving.
                    if (ReviverClientState.reviving) {

                        Component reviverText = Component.literal(
                            "Reviving player... " + ReviverClientState.secondsRemaining + "s"
                        );

                        int reviverTextWidth = mc.font.width(reviverText);

                        guiGraphics.drawString(
                            mc.font,
                            reviverText,
                            (mc.getWindow().getGuiScaledWidth() - reviverTextWidth) / 2,
                            (mc.getWindow().getGuiScaledHeight() / 2) + 40,
                            0xFFFFFF,
                            true
                        );
                    }

                    // Everything after this draws the main countdown; the red overlay and messages
                    // above are already done.
                    if (!DownedClientState.downed && !DownedClientState.reviving) return;

                    Component text;

                    // Reviving takes priority over the downed countdown when both flags are set.
                    if (DownedClientState.reviving) {
                    text = Component.literal(
                        "Reviving... " + DownedClientState.reviveSecondsRemaining + "s"
                    );
                } else {
                        text = Component.literal(
                                "Player down - " + DownedClientState.downedSecondsRemaining + "s"
                        );
                    }

                    int width = mc.getWindow().getGuiScaledWidth();
                    int height = mc.getWindow().getGuiScaledHeight();

                    int textWidth = mc.font.width(text);

                    // (width - textWidth) / 2 centres the text; integer division drops half a
                    // pixel on odd differences.
                    guiGraphics.drawString(
                            mc.font,
                            text,
                            (width - textWidth) / 2,
                            (height / 2) + 40,
                            0xFFFFFF,
                            true
                    );
                }
            );
        }
    }
}
