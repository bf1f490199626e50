// Stand-in for part of NeoForge.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.common.*;

public class ConfigurationScreen extends Screen {
	private final ModContainer container;

	public ConfigurationScreen(ModContainer container, Screen parent) { this.container = container; }

	@Override
	public void init() {
		// Prints values instead of showing NeoForge's editing widgets.
		for (ModConfigSpec spec : container.configs.values()) {
			for (ModConfigSpec.ConfigValue<?> value : spec.values) System.out.println("[config] " + value.path + " = " + value.get());
		}
	}
}
