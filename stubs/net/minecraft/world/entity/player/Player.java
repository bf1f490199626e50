// Stand-in for part of Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	public boolean creative;

	protected Player(Level level, String name) { super(level, name); }

	public Inventory getInventory() { return inventory; }
	public boolean isCreative() { return creative; }
	public ItemStack getItemInHand(InteractionHand hand) { return inventory.getItem(hand == InteractionHand.MAIN_HAND ? inventory.selected : 40); }

	public void displayClientMessage(Component message, boolean actionBar) {
		System.out.println("[" + getName().getString() + (actionBar ? " action bar] " : " chat] ") + message.getString());
	}

	/**
	 * Only prints the dropped stack, unlike Minecraft, which spawns an item entity in the level.
	 */
	public void drop(ItemStack stack, boolean throwRandomly) { System.out.println(getName().getString() + " dropped " + stack); }
}
