// Stand-in for part of Minecraft.
package net.minecraft.resources;

/**
 * There is no registry name, so equal locations make equal keys, unlike Minecraft.
 */
public record ResourceKey<T>(ResourceLocation location) {}
