package me.calrario.shop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.milkbowl.vault.Vault;

import org.bukkit.Server;
import org.bukkit.command.CommandExecutor;
import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

//Runs Shop in the stand-in server, as its console does
public abstract class ServerTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Server server;
	
	//Start with Shop, and Vault if asked; the config.yml points at the update feed in stubs/update
	protected String start(boolean vault) throws Exception {
		// config.yml is written before the server starts, so Shop doesn't overwrite it. Its
		// UpdateURL points at a local feed, so update checks never go to the network.
		String config = new String(Shop.class.getResourceAsStream("/config.yml").readAllBytes(), StandardCharsets.UTF_8);
		Files.createDirectories(file("config.yml").getParent());
		Files.writeString(file("config.yml"), config.replaceAll("UpdateURL: .*",
				"UpdateURL: " + new File("../stubs/update/files.rss").toURI()));
		// Everything the console prints is collected in output.
		server = new Server(folder.getRoot(), new PrintStream(output, true, StandardCharsets.UTF_8));
		List<File> jars = new ArrayList<>();
		if (vault)
		{
			// Without the Vault jar every /shop command answers that Vault was not found.
			jars.add(new File(Vault.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
		}
		jars.add(new File(Shop.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
		server.start(jars);
		// Clears the startup lines so the first run sees only its own output.
		return run();
	}
	
	//What the console lines print
	protected String run(String... lines){
		for (String line : lines)
		{
			server.run(line);
		}
		String printed = output.toString(StandardCharsets.UTF_8);
		// Reset so each call returns only what its own lines printed.
		output.reset();
		return printed;
	}
	
	//Steve types /shop, handed to one of the older executors as the server would
	protected String command(Function<Shop, CommandExecutor> executor, String... args){
		Shop shop = (Shop) server.getPluginManager().getPlugin("Shop");
		// Calls the executor directly with the player, bypassing the one Shop registered.
		executor.apply(shop).onCommand(server.getPlayer("Steve"), server.getCommand("shop"), "shop", args);
		return run();
	}
	
	//Fill all but the last of his 36 slots with full stacks of bedrock
	protected void fillInventory(){
		// 35 of the 36 slots are filled, so exactly one slot stays empty.
		for (int n = 0; n < 35; n++)
		{
			run("give 7 64");
		}
	}
	
	protected Path file(String name){
		return folder.getRoot().toPath().resolve("plugins/Shop/" + name);
	}
	
	//Change a file in plugins/Shop
	protected void edit(String name, String regex, String replacement) throws IOException {
		// regex and replacement follow String.replaceAll, so "$" and "\" in the replacement are
		// special.
		Files.writeString(file(name), Files.readString(file(name)).replaceAll(regex, replacement));
	}
	
	@After
	public void stop(){
		// server is null if start was never reached.
		if (server != null)
		{
			server.stop();
		}
	}
}
