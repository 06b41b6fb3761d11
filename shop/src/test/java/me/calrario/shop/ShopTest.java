/*
 * Tests starting the plugin and the /shop help, version, reload and update commands, the join
 * message for admins, and what happens without Vault. The update feed is the files.rss file that
 * ServerTest writes into config.yml.
 */
package me.calrario.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.junit.Test;

public class ShopTest extends ServerTest {
	
	@Test
	public void startWritesTheMissingFiles() throws Exception {
		String printed = start(true);
		// The server enables Vault first.
		assertTrue(printed.indexOf("Enabling Vault") < printed.indexOf("Enabling Shop"));
		assertTrue(Files.readString(file("pricelist.yml")).contains("PriceList:"));
		assertTrue(Files.readString(file("language.yml")).contains("de:"));
		//an existing config.yml is kept
		assertTrue(Files.readString(file("config.yml")).contains("files.rss"));
		assertFalse(Files.readString(file("config.yml")).contains("http:"));
	}
	
	@Test
	public void shopShowsTheHelp() throws Exception {
		start(true);
		String printed = run("/shop");
		assertTrue(printed.contains("/shop buy <name |ID> <amount>"));
		assertTrue(printed.contains("/shop version"));
	}
	
	@Test
	public void versionShowsTheUpdate() throws Exception {
		start(true);
		String printed = run("/shop version");
		// The feed's newest version, 1.3, differs from the plugin's 1.2, so an update is
		// announced.
		assertTrue(printed.contains("Plugin Version: 1.2"));
		assertTrue(printed.contains("Update available! 1.3 /shop update"));
	}
	
	@Test
	public void reloadRereadsTheConfig() throws Exception {
		start(true);
		// An older config version makes join ask for the configuration file to be updated.
		edit("config.yml", "Version: .*", "Version: '1.1'");
		assertTrue(run("/shop reload").contains("No permissions!"));
		assertTrue(run("op", "/shop reload").contains("Plugin reloaded!"));
		String printed = run("join");
		assertTrue(printed.contains("Please update the configuration file"));
		//the listeners are registered once, not once more for each reload
		assertEquals(1, printed.split("Update available!").length - 1);
	}
	
	@Test
	public void updateShowsTheNewestVersionOrNone() throws Exception {
		start(true);
		assertTrue(run("/shop update").contains("No permissions!"));
		String printed = run("op", "/shop update");
		assertTrue(printed.contains("Update available! 1.3 Download from:"));
		assertTrue(printed.contains("http://shop-plugin.example/files/1.3/"));
		// A feed that cannot be opened makes updateneeded return false.
		edit("config.yml", "files.rss", "missing.rss");
		assertTrue(run("/shop reload", "/shop update").contains("No update available!"));
	}
	
	@Test
	public void unknownSubcommandShowsTheHelpHint() throws Exception {
		start(true);
		String printed = run("/shop foo");
		assertTrue(printed.contains("Unknow Command!"));
		assertTrue(printed.contains("/shop for help!"));
	}
	
	@Test
	public void withoutVaultCommandsAndJoinSaySo() throws Exception {
		start(false);
		// Without Vault the commands stop before any buying.
		assertTrue(run("/shop buy stone").contains("Vault not found"));
		assertTrue(run("op", "join").contains("Vault not found"));
	}
	
	@Test
	public void adminJoinShowsTheUpdate() throws Exception {
		start(true);
		// A player who is not op is not told of updates.
		assertFalse(run("join").contains("Update available!"));
		String printed = run("op", "join");
		assertTrue(printed.contains("Update available! 1.3"));
		assertTrue(printed.contains("http://shop-plugin.example/files/1.3/"));
		// The config.yml written at start has the current version, so no warning appears.
		assertFalse(printed.contains("Please update the configuration file"));
	}
}
