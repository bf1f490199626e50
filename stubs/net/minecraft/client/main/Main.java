// Stand-in for Minecraft's client main class: loads the mods as NeoForge does, starts the integrated server and the client, then plays typed actions.
package net.minecraft.client.main;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.*;
import java.lang.reflect.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.player.*;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.*;

public class Main {
	private static final MinecraftServer server = new MinecraftServer();
	private static final ServerLevel level = server.overworld();
	private static final Map<String, ModContainer> mods = new HashMap<>();
	private static final Map<String, List<Item>> tabs = new HashMap<>();
	private static Minecraft client;

	public static void main(String[] args) throws Exception {
		boot(args);
		// Minecraft's Main opens the game window, but this echoes each line of standard input and
		// runs it as one action until input ends.
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			System.out.println("> " + line);
			act(line);
		}
	}

	// Options: --username NAME (the client's player, default Dev), --gameDir DIR (default run)
	public static void boot(String... args) throws Exception {
		for (String[] p : new String[][] {{"logFile", "System.out"}, {"defaultLogLevel", "info"}, {"showThreadName", "false"}, {"showShortLogName", "true"}}) {
			System.setProperty("org.slf4j.simpleLogger." + p[0], p[1]);
		}
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		List<String> options = List.of(args);
		// Only --username and --gameDir are read, and a flag given last with no value makes
		// List.get throw.
		client = new Minecraft(options.contains("--username") ? options.get(options.indexOf("--username") + 1) : "Dev");
		Path configDir = Path.of(options.contains("--gameDir") ? options.get(options.indexOf("--gameDir") + 1) : "run", "config");
		IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		loadMods(modBus);
		for (var registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE, NeoForgeRegistries.ATTACHMENT_TYPES)) {
			modBus.post(new RegisterEvent(registry));
		}
		// Each config file is read (a value out of range takes the default), then written back whole with its comments
		Files.createDirectories(configDir);
		// Files are named modid-type.toml in lower case, as NeoForge names them, for example
		// last_breath-common.toml.
		for (ModContainer mod : mods.values()) mod.configs.forEach((type, spec) -> {
			try (var toml = CommentedFileConfig.of(configDir.resolve(mod.modId + "-" + type.name().toLowerCase() + ".toml"), TomlFormat.instance())) {
				toml.load();
				for (ModConfigSpec.ConfigValue<?> value : spec.values) {
					value.load(toml.get(value.path));
					toml.set(value.path, value.get());
					toml.setComment(value.path, " " + value.comment + "\n Range: " + value.min + " ~ " + value.max + ", default " + value.defaultValue);
				}
				toml.save();
			}
		});
		for (Event event : List.of(new FMLCommonSetupEvent(), new FMLClientSetupEvent(), new RegisterKeyMappingsEvent(), new RegisterGuiLayersEvent(),
				new EntityRenderersEvent.RegisterRenderers(), new RegisterPayloadHandlersEvent())) {
			modBus.post(event);
		}
		for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.TABS) tabs.put(tab.location().path(), modBus.post(new BuildCreativeModeTabContentsEvent(tab)).contents);
		post(new RegisterCommandsEvent(server.dispatcher));
		post(new ServerStartingEvent());
	}

	// Finds the @Mod and @EventBusSubscriber classes beside META-INF/neoforge.mods.toml, without initialising them
	private static void loadMods(IEventBus modBus) throws Exception {
		ClassLoader loader = Main.class.getClassLoader();
		URL modsToml = loader.getResource("META-INF/neoforge.mods.toml");
		List<Config> declared = TomlFormat.instance().createParser().parse(modsToml.openStream()).get("mods");
		Path root = Path.of(modsToml.toURI()).getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
				String name = root.relativize(file).toString().replace(File.separatorChar, '.');
				classes.add(Class.forName(name.substring(0, name.length() - 6), false, loader));
			}
		}
		for (Class<?> type : classes) {
			Mod mod = type.getAnnotation(Mod.class);
			if (mod == null) continue;
			if (declared.stream().noneMatch(m -> mod.value().equals(m.get("modId")))) throw new IllegalStateException(mod.value() + " is not in neoforge.mods.toml");
			ModContainer container = mods.computeIfAbsent(mod.value(), ModContainer::new);
			// Only the first declared constructor is called, and any parameter that isn't
			// IEventBus or ModContainer is given Dist.CLIENT.
			Constructor<?> constructor = type.getDeclaredConstructors()[0];
			constructor.setAccessible(true);
			constructor.newInstance(Stream.of(constructor.getParameterTypes()).map(p -> p == IEventBus.class ? modBus : p == ModContainer.class ? container : Dist.CLIENT).toArray());
		}
		// A subscriber's static @SubscribeEvent methods go to the mod bus when their events are mod-bus events
		for (Class<?> type : classes) {
			if (!type.isAnnotationPresent(EventBusSubscriber.class)) continue;
			boolean modEvents = Stream.of(type.getDeclaredMethods()).anyMatch(m -> m.isAnnotationPresent(SubscribeEvent.class) && IModBusEvent.class.isAssignableFrom(m.getParameterTypes()[0]));
			(modEvents ? modBus : NeoForge.EVENT_BUS).register(type);
		}
	}

	public static void act(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			switch (w[0]) {
				case "" -> { }
				case "join" -> join(w[1]);
				case "tp" -> {
					player(w[1]).teleportTo(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
					if (w.length > 5) player(w[1]).yRot = Float.parseFloat(w[5]);
				}
				case "setblock" -> level.setBlock(pos(w, 1), find(BuiltInRegistries.BLOCK, w[4]).defaultBlockState(), Block.UPDATE_ALL);
				case "gamemode" -> player(w[1]).creative = choose(w[2], "survival", "creative") == 1;
				case "op" -> player(w[1]).permissionLevel = 4;
				case "give" -> {
					ItemStack stack = new ItemStack(find(BuiltInRegistries.ITEM, w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1);
					System.out.println("Gave " + stack + " to " + w[1]);
					player(w[1]).getInventory().placeItemBackInInventory(stack);
				}
				case "hurt" -> player(w[1]).hurt(w[3].startsWith("player:") ? new DamageSource(DamageTypes.PLAYER_ATTACK, player(w[3].substring(7)))
						: new DamageSource(choose(w[3], "mob", "void") == 0 ? DamageTypes.MOB_ATTACK : DamageTypes.FELL_OUT_OF_WORLD, null), Float.parseFloat(w[2]));
				case "tick" -> {
					for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) tick();
				}
				case "sneak" -> player(w[1]).setShiftKeyDown(choose(w[2], "off", "on") == 1);
				case "interact" -> {
					for (InteractionHand hand : InteractionHand.values()) {
						if (post(new PlayerInteractEvent.EntityInteract(player(w[1]), hand, player(w[2]))).isCanceled()) break;
					}
				}
				case "use" -> {
					ItemStack stack = player(w[1]).getItemInHand(InteractionHand.MAIN_HAND);
					if (stack.isEmpty()) throw new IllegalArgumentException(w[1] + " has nothing in hand");
					System.out.println(w[1] + " uses " + stack + ": " + stack.getItem().use(level, player(w[1]), InteractionHand.MAIN_HAND).result());
				}
				case "release" -> player(w[1]).releaseUsingItem();
				case "jump" -> player(w[1]).jumpFromGround();
				// Letters and digits are their own GLFW key codes
				case "key" -> client.keyMappings.stream().filter(k -> w[1].length() == 1 && k.key == Character.toUpperCase(w[1].charAt(0))).forEach(k -> k.clickCount++);
				case "useblock" -> {
					BlockState state = level.getBlockState(pos(w, 2));
					System.out.println(w[1] + " uses " + state.getBlock() + ": " + state.useWithoutItem(level, player(w[1]), new BlockHitResult(pos(w, 2))));
				}
				case "break" -> {
					BlockState state = level.getBlockState(pos(w, 2));
					// In survival a block that can't be mined (negative destroy time) never breaks
					if (!player(w[1]).isCreative() && state.getDestroySpeed() < 0) System.out.println(w[1] + " can't break " + state.getBlock());
					else if (!post(new BlockEvent.BreakEvent(level, pos(w, 2), state, player(w[1]))).isCanceled()) {
						level.setBlock(pos(w, 2), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
						System.out.println(w[1] + " broke " + state.getBlock());
					}
				}
				case "respawn" -> {
					ServerPlayer player = player(w[1]);
					if (player.isAlive()) throw new IllegalArgumentException(w[1] + " is alive");
					spawn(player);
					player.setHealth(player.getMaxHealth());
					player.setPose(Pose.STANDING);
					player.hurtTime = 0;
					post(new PlayerEvent.PlayerRespawnEvent(player));
				}
				case "status" -> {
					ServerPlayer p = player(w[1]);
					System.out.printf("%s: health %.1f, pose %s, at (%.2f, %.2f, %.2f), motion %s, alive %s, inventory %s%n", w[1], p.getHealth(),
							p.getPose(), p.getX(), p.getY(), p.getZ(), p.getDeltaMovement(), p.isAlive(), p.getInventory());
				}
				case "frame" -> {
					// The camera rolls with a hurt tilt for 10 ticks after damage
					float roll = client.player != null && client.player.hurtTime > 0 ? client.player.hurtTime * 1.4F : 0;
					System.out.printf("[camera] roll %.1f%n", post(new ViewportEvent.ComputeCameraAngles(roll)).getRoll());
					GuiGraphics graphics = new GuiGraphics();
					client.layers.forEach(layer -> layer.render(graphics, 0));
				}
				case "look" -> look(pos(w, 1));
				case "tab" -> System.out.println(w[1] + " tab: " + Objects.requireNonNull(tabs.get(w[1]), "no tab " + w[1]).stream().map(BuiltInRegistries.ITEM::getKey).toList());
				case "config" -> {
					for (ModContainer mod : mods.values()) {
						if (mod.extensionPoints.get(IConfigScreenFactory.class) instanceof IConfigScreenFactory factory) factory.createScreen(mod, null).init();
					}
				}
				case "as" -> command(line.substring(line.indexOf('/') + 1), new CommandSourceStack(w[1], player(w[1]).permissionLevel, server));
				default -> {
					if (!w[0].startsWith("/")) throw new IllegalArgumentException("unknown action " + w[0]);
					// A line with a leading slash runs as Server at permission level 4, while "as
					// NAME /command" runs with that player's permission level.
					command(line.trim().substring(1), new CommandSourceStack("Server", 4, server));
				}
			}
		} catch (RuntimeException e) {
			// A runtime failure ends only this action, and an IndexOutOfBoundsException is
			// reported as too few words typed.
			System.out.println("Can't do '" + line + "': " + (e instanceof IndexOutOfBoundsException ? "missing words" : e.getMessage()));
		}
	}

	private static void join(String name) {
		if (server.getPlayerList().getPlayerByName(name) != null) throw new IllegalArgumentException(name + " is already here");
		ServerPlayer player = new ServerPlayer(server, name);
		spawn(player);
		server.getPlayerList().players.add(player);
		// Only the player whose name matches the client's user becomes the client player.
		if (name.equals(client.getUser().getName())) {
			client.player = player;
			client.level = level;
		}
		server.getPlayerList().broadcastSystemMessage(Component.literal(name + " joined the game"), false);
		post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	// A server tick, then a client tick
	private static void tick() {
		// Each call runs the whole server step and then posts one client tick on the same thread,
		// while Minecraft runs the integrated server on its own thread.
		level.gameTime++;
		// The list is copied so that a handler changing the player list can't break this loop.
		for (ServerPlayer player : List.copyOf(server.getPlayerList().players)) {
			if (!player.isAlive()) continue;
			if (player.hurtTime > 0) player.hurtTime--;
			player.updatingUsingItem();
			post(new PlayerTickEvent.Post(player));
		}
		post(new ClientTickEvent.Post());
	}

	@SuppressWarnings("unchecked")
	private static void look(BlockPos pos) {
		BlockEntity blockEntity = Objects.requireNonNull(level.getBlockEntity(pos), "no block entity at " + pos);
		var provider = (BlockEntityRendererProvider<BlockEntity>) EntityRenderersEvent.RegisterRenderers.BLOCK_ENTITY_RENDERERS.get(blockEntity.getType());
		PoseStack pose = new PoseStack();
		pose.translate(pos.getX(), pos.getY(), pos.getZ());
		provider.create(new BlockEntityRendererProvider.Context()).render(blockEntity, 0, pose, null, 0xF000F0, 0);
	}

	private static void command(String command, CommandSourceStack source) {
		try {
			server.dispatcher.execute(command, source);
		} catch (CommandSyntaxException e) {
			source.sendFailure(Component.literal(e.getMessage()));
		}
	}

	private static <E extends Event> E post(E event) { return NeoForge.EVENT_BUS.post(event); }

	private static void spawn(ServerPlayer player) {
		BlockPos spawn = level.getSharedSpawnPos();
		player.teleportTo(spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5);
		player.setDeltaMovement(Vec3.ZERO);
	}

	private static ServerPlayer player(String name) { return Objects.requireNonNull(server.getPlayerList().getPlayerByName(name), "no player named " + name); }

	private static <T> T find(net.minecraft.core.Registry<T> registry, String id) { return Objects.requireNonNull(registry.get(ResourceLocation.parse(id)), "unknown id " + id); }

	private static BlockPos pos(String[] w, int from) { return new BlockPos(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2])); }

	private static int choose(String word, String... options) {
		int index = List.of(options).indexOf(word);
		if (index < 0) throw new IllegalArgumentException("expected one of " + List.of(options) + ", not " + word);
		return index;
	}
}
