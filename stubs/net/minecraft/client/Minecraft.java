// Stand-in for part of Minecraft.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class Minecraft {
	private static Minecraft instance;
	private final User user;
	public Player player;
	public Level level;
	public final Font font = new Font();
	public final List<KeyMapping> keyMappings = new ArrayList<>();
	public final List<LayeredDraw.Layer> layers = new ArrayList<>();

	public Minecraft(String username) { user = new User(username); instance = this; }

	public static Minecraft getInstance() { return instance; }
	public User getUser() { return user; }
	public Window getWindow() { return new Window(); }
	public SoundManager getSoundManager() { return new SoundManager(); }

	public record User(String getName) {}

	public static class Window {
		/**
		 * The size is fixed here, while in Minecraft it follows the window size and the GUI scale.
		 */
		public int getGuiScaledWidth() { return 427; }
		public int getGuiScaledHeight() { return 240; }
	}

	public static class SoundManager {
		public void play(SimpleSoundInstance sound) {
			System.out.printf("[sound] %s pitch %.2f volume %.2f%n", sound.sound().location(), sound.pitch(), sound.volume());
		}
	}
}
