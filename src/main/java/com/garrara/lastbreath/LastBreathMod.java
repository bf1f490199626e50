package com.garrara.lastbreath;

import com.mojang.logging.LogUtils;
import com.garrara.lastbreath.attachment.ModAttachments;
import com.garrara.lastbreath.block.GraveBlock;
import com.garrara.lastbreath.block.GraveBlockEntity;
import com.garrara.lastbreath.item.MedkitItem;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

/**
 * Entry point. MODID is the namespace for every registry entry, key and layer id below, so
 * changing it renames them all.
 */
@Mod(LastBreathMod.MODID)
public class LastBreathMod {
    public static final String MODID = "last_breath";
    public static final Logger LOGGER = LogUtils.getLogger();

     // REGISTRY START
    public static final DeferredRegister.Items ITEMS
            = DeferredRegister.createItems(MODID);

    public static final DeferredRegister.Blocks BLOCKS
            = DeferredRegister.createBlocks(MODID);
            
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
        DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, MODID);

    public static final DeferredItem<Item> MEDKIT =
            ITEMS.register("medkit", () -> new MedkitItem(new Item.Properties()));
    /**
     * Hardness -1 makes the grave unbreakable by mining, and the huge blast resistance keeps
     * explosions from removing it. noLootTable means it drops nothing. noOcclusion keeps it from
     * hiding neighbouring block faces.
     */
    public static final DeferredBlock<Block> GRAVE_BLOCK =
            BLOCKS.register("grave_block", () -> new GraveBlock(
                BlockBehaviour.Properties.of()
                    .strength(-1F, 3_600_000F)
                    .noLootTable()
                    .noOcclusion()
                            ));

    /**
     * This type is valid only on the grave block. GRAVE_BLOCK.get() sits inside the supplier, so
     * it runs after blocks are registered. build(null) registers it without a data fixer type.
     */
    public static final Supplier<BlockEntityType<GraveBlockEntity>> GRAVE_BLOCK_ENTITY =
            BLOCK_ENTITY_TYPES.register("grave_block_entity", () ->
                    BlockEntityType.Builder.of(
                            GraveBlockEntity::new,
                            GRAVE_BLOCK.get()
                    ).build(null)
            );
    // REGISTRY END

    public LastBreathMod(IEventBus modEventBus, ModContainer modContainer) {
        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // registry for blocks
        BLOCKS.register(modEventBus);

        // registry for items
        ITEMS.register(modEventBus);

        //entities type registry
        BLOCK_ENTITY_TYPES.register(modEventBus);

        // Attachments
        ModAttachments.ATTACHMENT_TYPES.register(modEventBus);

        // Register ourselves for server and other game events we are interested in.
        // Note that this is necessary if and only if we want *this* class to respond directly to events.
        // Do not add this line if there are no @SubscribeEvent-annotated functions in this class, like onServerStarting() below.
        NeoForge.EVENT_BUS.register(this);

        // Register the item to a creative tab
        modEventBus.addListener(this::addCreative);

        // Register our mod's ModConfigSpec so that FML can create and load the config file for us
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Last Breath common setup");
        LOGGER.info("DIRT BLOCK >> {}", BuiltInRegistries.BLOCK.getKey(Blocks.DIRT));
    }

    // Add the medkit to the combat creative tab
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Without this filter the medkit would be added to every creative tab.
        if (event.getTabKey() == CreativeModeTabs.COMBAT) {
            event.accept(MEDKIT);
        }
    }

    /**
     * This is an instance listener. It fires only because the constructor registers this object on
     * NeoForge.EVENT_BUS.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Last Breath server starting");
    }
}
