// Stand-in for part of Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final Item item;
	private int count;

	public ItemStack(Item item, int count) { this.item = item; this.count = count; }

	public boolean isEmpty() { return item == null || count <= 0; }
	/**
	 * An empty stack gives its own item here, which is null for EMPTY; Minecraft gives air for any
	 * empty stack.
	 */
	public Item getItem() { return item; }
	public int getCount() { return count; }
	public ItemStack copy() { return new ItemStack(item, count); }
	public void shrink(int n) { count -= n; }
	public void grow(int n) { count += n; }

	@Override
	public String toString() { return count + " " + BuiltInRegistries.ITEM.getKey(item); }
}
