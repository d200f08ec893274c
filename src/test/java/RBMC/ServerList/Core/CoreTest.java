/*
 * Drives the plugin through the stubbed server: run writes the given YAML as the plugin's config,
 * feeds the given lines to stdin, calls Bukkit.main, deletes the config and returns all that was
 * printed. Each test either compares that output or checks which config files a start creates.
 */
package RBMC.ServerList.Core;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Test;

public class CoreTest {
	static File config = new File("plugins/ServerList/config.yml");

	static String run(String yml, String lines) throws Exception {
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), yml.getBytes());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(null);
		config.delete();
		return out.toString("UTF-8");
	}

	@Test
	public void start() throws Exception {
		new File("Config.yml").delete();
		run("Enabled: true", "");
		// Starting the plugin must create Config.yml in the working directory.
		assertTrue(new File("Config.yml").exists());
		Bukkit.main(null);
		// run already deleted the config, so this delete succeeding shows that a start with no
		// config file writes it again.
		assertTrue(config.delete());
	}

	@Test
	public void list() throws Exception {
		// Al holds only Donator.Join, so his list reload gets No permission, while Bo, who holds
		// Config.reload, succeeds.
		assertEquals("[Al] §4Hi\n[Al] §6/list all|staff|donator\n[Al] §aOnline: 2\n[Al] §cIncorrect Usage! §6Args: §aAll| Staff| Donator\n"
				+ "[Al] §cNo permission\n[Bo] §aConfig Has Been Reloaded!\n[Bo] §aDonators: 1\n[Bo] §aStaff: 1\n[console] §aStaff: 1\n[Bo] §aDonators: 0\n",
				run("DonatorMessage: '&4Hi'", "join Al Donator.Join\njoin Bo Staff.Join Config.reload\nAl list\nAl list all\nAl list nope\n"
						+ "Al list reload\nBo list reload\nBo list donator\nBo list staff\nconsole list staff\nquit Al\nBo list donator\n"));
	}

	@Test
	public void switchedOffOrNoWelcome() throws Exception {
		assertEquals("[Al] §cError:§3 The Plugin is not enabled \n", run("Enabled: false", "join Al\nAl list all\n"));
		assertEquals("[Al] §aDonators: 1\n", run("DonatorMessage: NuLL", "join Al Donator.Join\nAl list donator\n"));
	}
}
