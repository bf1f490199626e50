/*
 * Holds a grave block's owner, by UUID and display name, and the item stacks it stores, all set
 * through plain setters and read back by callers.
 */
package com.garrara.lastbreath.block;

import com.garrara.lastbreath.LastBreathMod;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

// The owner of a grave and the items it holds
public class GraveBlockEntity extends BlockEntity {
    private UUID ownerUUID;
    private String ownerName = "";
    private NonNullList<ItemStack> storedItems = NonNullList.create();

    public GraveBlockEntity(BlockPos pos, BlockState state) {
        // The type comes from the mod's GRAVE_BLOCK_ENTITY holder, so this can only run after that
        // has been registered.
        super(LastBreathMod.GRAVE_BLOCK_ENTITY.get(), pos, state);
    }

    public void setOwnerUUID(UUID ownerUUID) {
        this.ownerUUID = ownerUUID;
    }

    /**
     * This is false while no owner has been set, because ownerUUID starts null, and a null
     * argument throws NullPointerException.
     */
    public boolean isOwner(UUID playerUUID) {
        return playerUUID.equals(ownerUUID);
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setStoredItems(NonNullList<ItemStack> storedItems) {
        // This keeps the caller's list itself, not a copy, so the caller's later changes show up
        // here.
        this.storedItems = storedItems;
    }

    public NonNullList<ItemStack> getStoredItems() {
        return storedItems;
    }
}
