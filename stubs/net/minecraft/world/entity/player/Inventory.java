// Stand-in for part of Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
	public final Player player;
	private final ItemStack[] slots = new ItemStack[41];
	public int selected;

	public Inventory(Player player) { this.player = player; clearContent(); }

	public int getContainerSize() { return slots.length; }
	public ItemStack getItem(int slot) { return slots[slot]; }
	public void clearContent() { Arrays.fill(slots, ItemStack.EMPTY); }

	// Fills stacks of the same item and empty main slots in order; what is left stays in the stack
	public boolean add(ItemStack stack) {
		for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
			if (!slots[i].isEmpty() && slots[i].getItem() != stack.getItem()) continue;
			if (slots[i].isEmpty()) slots[i] = new ItemStack(stack.getItem(), 0);
			int moved = Math.min(stack.getCount(), stack.getItem().maxStackSize - slots[i].getCount());
			slots[i].grow(moved);
			stack.shrink(moved);
		}
		return stack.isEmpty();
	}

	public void placeItemBackInInventory(ItemStack stack) {
		if (!add(stack)) player.drop(stack, false);
	}

	@Override
	public String toString() { return Arrays.stream(slots).filter(s -> !s.isEmpty()).toList().toString(); }
}
