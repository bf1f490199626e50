// Stand-in for part of Minecraft.
package net.minecraft.client.gui;

import net.minecraft.network.chat.*;

public class GuiGraphics {
	/**
	 * Prints the fill rather than drawing it.
	 */
	public void fill(int x1, int y1, int x2, int y2, int color) { System.out.printf("[hud] fill %d,%d to %d,%d #%08X%n", x1, y1, x2, y2, color); }

	public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
		System.out.printf("[hud] \"%s\" at %d,%d #%06X%n", text.getString(), x, y, color);
		return x + font.width(text);
	}
}
