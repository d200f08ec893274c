/*
 * Bukkit plugin that counts online players holding staff or donator permissions and reports the
 * counts through the List command. The join handlers add a player to an in-memory list when they
 * hold the permission named in the config, and the quit handlers remove them again. The command
 * sends configured message lines with the list sizes filled in. Both lists start empty on each
 * enable, so players already online are counted only after they rejoin.
 */
package RBMC.ServerList.Core;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements Listener {
	/**
	 * Holds the players who joined with the DonatorJoinAddPermission permission; its size fills
	 * the %o placeholder.
	 */
	ArrayList<Player> Donator = new ArrayList<Player>();
	/**
	 * Holds the players who joined with the StaffJoinAddPermission permission; its size fills the
	 * %s placeholder.
	 */
	ArrayList<Player> staff = new ArrayList<Player>();

	public void onEnable() {
		// A relative path resolves against the server's working directory, not the plugin data
		// folder.
		File f = new File("Config.yml");
		if (f.exists() == false) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		
			// The defaults are set only when Config.yml is absent from the working directory.
			if (getConfig().contains("DonatorMessage") == false) {
				getConfig().set("DonatorMessage", "&4Thanks For Donating And Help Keeping the server Running! &d&l&o<3");
			}
			if (getConfig().contains("DonatorJoinAddPermission") == false) {
				getConfig().set("DonatorJoinAddPermission", "Donator.Join");
			}
		}
		saveDefaultConfig();
		// Registering this instance makes both join handlers run on every join, and both quit
		// handlers on every quit.
		Bukkit.getPluginManager().registerEvents(this, this);
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("List")) {

			// A missing Enabled key reads as false, so every subcommand is refused.
			if (getConfig().getBoolean("Enabled") == true) {

				if (args.length == 0) {
					// Converts colour codes, so "&4Hi" is sent as "§4Hi".
					sender.sendMessage(getConfig().getString("Args[0]").replaceAll("&", "§"));
				} else {
					// Lowercasing makes the subcommands case-insensitive, so "Staff" matches
					// "staff".
					switch (args[0].toLowerCase()) {

						case "reload":
							if (sender.hasPermission("Config.reload")) {
								reloadConfig();
								sender.sendMessage("§aConfig Has Been Reloaded!");
								return true;
							} else {
								sender.sendMessage(getConfig().getString("No Permission Message").replaceAll("&", "§"));
								return true;
							}
	
						case "donator":
							List<String>Donator = getConfig().getStringList("donator");

							for ( String D : Donator)
							{

								// The local list shadows the field, hence this.Donator. With three
								// donators online, "Donators: %o" is sent as "Donators: 3".
								sender.sendMessage(D.replaceAll("&", "§").replaceAll("%o",String.valueOf(this.Donator.size())));
							}
							return true;

							

						case "staff":
							List<String> Staff = getConfig().getStringList("staff");
							for (String s : Staff) {

								sender.sendMessage(s.replaceAll("&", "§").replaceAll("%s",String.valueOf(staff.size())));
							}
							return true;


							
						case "all":
							List<String> All = getConfig().getStringList("all");
							for (String  A : All) {

								// Counts every online player, not either tracked list.
								sender.sendMessage(A.replaceAll("&", "§").replaceAll("%d",String.valueOf(Bukkit.getOnlinePlayers().size())));
							}
							return true;

						default:	
							sender.sendMessage("§cIncorrect Usage! §6Args: §aAll| Staff| Donator");
					}
				}
			} else {
				sender.sendMessage("§cError:§3 The Plugin is not enabled ");
			}
		}
		// Returning true keeps Bukkit from printing the command's usage text.
		return true;
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if (p.hasPermission(getConfig().getString("StaffJoinAddPermission"))) {
			staff.add(e.getPlayer());
		}
	}

	@EventHandler
	public void onLeave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if (staff.contains(p)) {
			staff.remove(e.getPlayer());
		}
	}

	@EventHandler
	public void onDJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if (p.hasPermission(getConfig().getString("DonatorJoinAddPermission"))) {
			Donator.add(e.getPlayer());
			// A message of the literal text "null", in any case, suppresses the greeting but still
			// counts the player.
			if (getConfig().getString("DonatorMessage").equalsIgnoreCase("null")) {
			} else {
				p.sendMessage(getConfig().getString("DonatorMessage").replaceAll("&", "§"));
			}
		}
	}

	@EventHandler
	public void onDLeave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if (Donator.contains(p)) {
			Donator.remove(e.getPlayer());
		}
	}
	
	

}
