// Stand-in for part of Minecraft.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.*;
import net.minecraft.network.chat.*;
import org.joml.*;

public class Font {
	public enum DisplayMode { NORMAL }

	/**
	 * Every character counts as 6 pixels here, while Minecraft adds up each glyph's own width.
	 */
	public int width(String text) { return 6 * text.length(); }
	public int width(Component text) { return width(text.getString()); }

	public void drawInBatch(String text, float x, float y, int color, boolean shadow, Matrix4f pose, MultiBufferSource buffer,
			DisplayMode mode, int background, int light) {
		Vector3f at = pose.transformPosition(new Vector3f(x, y, 0));
		System.out.printf("[render] \"%s\" at (%.2f, %.2f, %.2f)%n", text, at.x, at.y, at.z);
	}
}
