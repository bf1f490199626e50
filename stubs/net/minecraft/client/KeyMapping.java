// Stand-in for part of Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;
import net.neoforged.neoforge.client.settings.*;

public class KeyMapping {
	public final int key;
	public int clickCount;

	/**
	 * This keeps only the key code, while Minecraft also keeps the name and category.
	 */
	public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int key, String category) { this.key = key; }

	public boolean consumeClick() { return clickCount > 0 && clickCount-- > 0; }
}
