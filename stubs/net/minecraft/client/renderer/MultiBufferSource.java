// Stand-in for part of Minecraft.
package net.minecraft.client.renderer;

public interface MultiBufferSource {}
