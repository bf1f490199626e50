package com.garrara.lastbreath;

import com.garrara.lastbreath.client.GraveBlockEntityRenderer;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

// This class will not load on dedicated servers. Accessing client side code from here is safe.
@Mod(value = LastBreathMod.MODID, dist = Dist.CLIENT)
// You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
@EventBusSubscriber(modid = LastBreathMod.MODID, value = Dist.CLIENT)
public class LastBreathModClient {
    /**
     * Built only on the client dist. The config screen lists the COMMON spec registered in
     * LastBreathMod.
     */
    public LastBreathModClient(ModContainer container) {
        // Allows NeoForge to create a config screen for this mod's configs.
        // The config screen is accessed by going to the Mods screen > clicking on your mod > clicking on config.
        // Do not forget to add translations for your config options to the en_us.json file.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        // Some client setup code
        LastBreathMod.LOGGER.info("HELLO FROM CLIENT SETUP");
        // Client setup runs after the Minecraft instance and its user exist, so getUser() is
        // available here.
        LastBreathMod.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }

     /**
      * The grave renderer is bound to the registered block entity type. Registries are filled
      * before this event, so GRAVE_BLOCK_ENTITY.get() resolves here.
      */
     @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerBlockEntityRenderer(
                    LastBreathMod.GRAVE_BLOCK_ENTITY.get(),
                    GraveBlockEntityRenderer::new
            );
    }
}
