/*
 * A block with a horizontal facing that carries a grave block entity holding stored items. On the
 * server, when the owner uses it with an empty hand, each stored stack goes back into the owner's
 * inventory. The block is then replaced by air and the owner's entry in GraveSavedData is removed.
 * Anyone else, and any use on the client, gets PASS and changes nothing.
 */
package com.garrara.lastbreath.block;

import com.garrara.lastbreath.LastBreathMod;
import com.garrara.lastbreath.data.GraveSavedData;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;

// Holds a dead player's items; only its owner gets them back, by using it
public class GraveBlock extends HorizontalDirectionalBlock implements EntityBlock {
    /**
     * Rebuilds the block from its properties; codec() hands it to the base class.
     */
    public static final MapCodec<GraveBlock> CODEC = simpleCodec(GraveBlock::new);

    public GraveBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Without FACING here, the block states would have no facing property to set or read.
        builder.add(FACING);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The block entity type comes from LastBreathMod.
        return LastBreathMod.GRAVE_BLOCK_ENTITY.get().create(pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Returning PASS on the client means the items are handed over once, on the server. A
        // missing grave entity or a player failing isOwner also gets PASS.
        if (level.isClientSide || !(level.getBlockEntity(pos) instanceof GraveBlockEntity grave)
                || !grave.isOwner(player.getUUID())) {
            return InteractionResult.PASS;
        }

        // Items go back into the inventory, dropped where it is full
        for (ItemStack stack : grave.getStoredItems()) {
            // Each stored stack goes in as a copy.
            player.getInventory().placeItemBackInInventory(stack.copy());
        }
        // The cast on the next line holds because client-side calls returned at the top.
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        // Removal is keyed by the player's UUID, matching the one grave per player kept in
        // GraveSavedData.
        GraveSavedData.get((ServerLevel) level).removeGrave(player.getUUID());
        return InteractionResult.SUCCESS;
    }
}
