// Stand-in for the game server: it loads the plug-in that the plugin.yml on its class path names,
// enables it, then reads one thing a player does a line and prints what comes of it. It is not the
// real server; it gives the plug-in's code a flat world and players to run on.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface that the game implements. This stub is a class that loads the
 * one plug-in named by plugin.yml on the class path, rather than jars from the plugins folder, and
 * then runs typed lines.
 */
public class Server {
	/** How far a placed block or a thrown item reaches, in blocks. */
	private static final int RANGE = 100;

	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();
	private final Map<String, Player> players = new HashMap<>();
	private final JavaPlugin plugin;

	/** Loads and enables the plug-in; its data folder is a folder of the plug-in's name in pluginsFolder. */
	public Server(File pluginsFolder, PrintStream out) throws Exception {
		this.out = out;
		Bukkit.setServer(this);
		HandlerList.unregisterAll();
		Logger console = Logger.getLogger("Minecraft");
		Arrays.stream(console.getHandlers()).forEach(console::removeHandler);
		console.setUseParentHandlers(false);
		console.addHandler(new Handler() {
			public void publish(LogRecord record) {
				print("[" + record.getLevel() + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		PluginDescriptionFile description;
		try (InputStream yml = loader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(new Yaml().load(yml));
		}
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(pluginsFolder, description.getName()));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		new Server(new File("plugins"), System.out).run(new BufferedReader(new InputStreamReader(System.in)));
	}

	/** Does each line until the line stop or the end of input, then disables the plug-in. */
	public void run(BufferedReader lines) throws IOException {
		for (String line = lines.readLine(); line != null && !line.trim().equals("stop"); line = lines.readLine()) {
			if (!line.isBlank()) {
				try {
					handle(line.trim().split("\\s+"));
				} catch (Exception e) {
					print("cannot do '" + line.trim() + "': " + (e.getCause() != null ? e.getCause() : e));
				}
				world.printSpawned();
			}
		}
		plugin.onDisable();
	}

	private void handle(String[] words) throws ReflectiveOperationException {
		if (words[0].equals("join")) {
			Player player = new Player(words[1], words.length > 2 && words[2].equals("op"), new Location(world, 0.5, 64, 0.5, 0, 0));
			players.put(player.getName(), player);
			world.entities.add(player);
			return;
		}
		Player player = players.get(words[0]);
		CommandSender sender = words[0].equals("console") ? message -> print("to console: " + ChatColor.stripColor(message)) : player;
		if (sender == null) {
			throw new IllegalArgumentException("no player " + words[0] + " has joined");
		}
		if (words[1].startsWith("/")) {
			String label = words[1].substring(1);
			if (plugin.getDescription().getCommands().containsKey(label)) {
				// Bukkit passes the plug-in the command registered under the label; this stub
				// passes a new, empty Command on each call.
				plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, 2, words.length));
			} else {
				print("Unknown command /" + label);
			}
			return;
		}
		if (player == null) {
			throw new IllegalArgumentException("the console only types commands");
		}
		Location eye = player.getEyeLocation();
		switch (words[1]) {
		case "tp" -> player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
				Double.parseDouble(words[4]), Float.parseFloat(words[5]), Float.parseFloat(words[6])));
		case "hold" -> player.setItemInHand(new ItemStack(Material.valueOf(words[2])));
		case "left", "right" -> pluginManager.callEvent(new PlayerInteractEvent(player,
				Action.valueOf(words[1].toUpperCase() + "_CLICK_" + words[2].toUpperCase())));
		case "place" -> {
			Block before = world.getBlockAt(world.along(eye, world.reach(eye, RANGE) - World.STEP));
			Block placed = world.setType(before, player.getItemInHand().getType());
			print(player.getName() + " places " + placed.getType() + " at " + placed.getLocation());
			pluginManager.callEvent(new BlockPlaceEvent(placed, player));
		}
		case "throw" -> {
			Material held = player.getItemInHand().getType();
			Entity thrown = held == Material.EGG ? new Egg() : held == Material.SNOW_BALL ? new Snowball() : null;
			if (thrown == null) {
				throw new IllegalArgumentException("only a SNOW_BALL or an EGG can be thrown");
			}
			double reach = world.reach(eye, RANGE);
			if (reach == RANGE) {
				print("the " + held + " flies off");
				return;
			}
			thrown.teleport(world.along(eye, reach - World.STEP));
			print(held + " hits at " + thrown.getLocation());
			pluginManager.callEvent(new ProjectileHitEvent(thrown));
		}
		default -> throw new IllegalArgumentException("unknown action " + words[1]);
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * This stub does an exact, case-sensitive lookup; Bukkit's getPlayer(String) also accepts the
	 * start of a name, ignoring case.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	/** Prints one line on the server's console. */
	public void print(String line) {
		out.println(line);
	}
}
