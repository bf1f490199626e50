// Stand-in for part of Minecraft.
package net.minecraft.client.gui.screens;

public abstract class Screen {
	public abstract void init();
}
