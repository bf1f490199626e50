// Stand-in for part of NeoForge.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.fml.config.*;
import net.neoforged.neoforge.common.*;

public class ModContainer {
	public final String modId;
	public final Map<ModConfig.Type, ModConfigSpec> configs = new HashMap<>();
	public final Map<Class<?>, Object> extensionPoints = new HashMap<>();

	public ModContainer(String modId) { this.modId = modId; }

	/**
	 * The spec is only kept in a map here; NeoForge also loads the config file.
	 */
	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { configs.put(type, spec); }
	public <T> void registerExtensionPoint(Class<T> point, T extension) { extensionPoints.put(point, extension); }
}
