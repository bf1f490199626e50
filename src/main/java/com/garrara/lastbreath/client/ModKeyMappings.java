/*
 * Defines the finish-down key mapping, bound to M by default, and registers it so it appears in
 * the controls menu under its own category.
 */
package com.garrara.lastbreath.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.garrara.lastbreath.LastBreathMod;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

public class ModKeyMappings {

    /**
     * IN_GAME context limits the key to play with no screen open; ClientKeyHandler reads presses
     * through consumeClick.
     */
    public static final KeyMapping FINISH_DOWN = new KeyMapping(
            "key.last_breath.finish_down",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_M,
            "key.categories.last_breath"
    );

    @EventBusSubscriber(modid = LastBreathMod.MODID, value = Dist.CLIENT)
    public static class RegistryEvents {

        @SubscribeEvent
        public static void register(RegisterKeyMappingsEvent event) {
            event.register(FINISH_DOWN);
        }
    }
}
