// Stand-in for part of Minecraft.
package net.minecraft.client.gui;

public class LayeredDraw {
	public interface Layer {
		void render(GuiGraphics graphics, float partialTick);
	}
}
