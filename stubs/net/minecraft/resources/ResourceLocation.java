// Stand-in for part of Minecraft.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace, path); }
	public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }
	/**
	 * No character checks here, unlike Minecraft, which throws on invalid ids; any text after a
	 * second colon is dropped.
	 */
	public static ResourceLocation parse(String id) { return id.contains(":") ? new ResourceLocation(id.split(":")[0], id.split(":")[1]) : withDefaultNamespace(id); }

	@Override
	public String toString() { return namespace + ":" + path; }
}
