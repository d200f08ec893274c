// Stand-in for the Bukkit API and server.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	static Map<String, Player> players;
	static PluginManager pluginManager;

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Bukkit has no main; this one boots the plugin named in plugin.yml and replays stdin lines as
	 * joins, quits and commands.
	 */
	public static void main(String[] args) throws Exception {
		players = new HashMap<>();
		pluginManager = new PluginManager();
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.configFile = new File("plugins/" + yml.get("name"), "config.yml");
		plugin.reloadConfig();
		plugin.onEnable();
		CommandSender console = new CommandSender() {
			public void sendMessage(String message) {
				System.out.println("[console] " + message);
			}

			public boolean hasPermission(String permission) {
				return true;
			}
		};
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" +");
			if (words[0].equals("join")) {
				Player p = new Player() {
					public void sendMessage(String message) {
						System.out.println("[" + words[1] + "] " + message);
					}

					public boolean hasPermission(String permission) {
						// A player holds only the permissions listed after its name on its join
						// line.
						return Arrays.asList(words).lastIndexOf(permission) > 1;
					}
				};
				players.put(words[1], p);
				pluginManager.callEvent(new PlayerJoinEvent(p));
			} else if (words[0].equals("quit")) {
				pluginManager.callEvent(new PlayerQuitEvent(players.remove(words[1])));
			} else if (((Map<?, ?>) yml.get("commands")).containsKey(words[1])) {
				plugin.onCommand(words[0].equals("console") ? console : players.get(words[0]), () -> words[1], words[1], Arrays.copyOfRange(words, 2, words.length));
			}
		}
	}
}
