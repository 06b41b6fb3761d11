/*
 * Stand-in for a Bukkit server, not the real one: a console that loads plugin jars,
 * enables each after those it (soft)depends on and plays one player, Steve.
 * Every message to him or to the console is printed, colour codes left out.
 *
 *   /<command> ...       Steve types a command; <command> ... the console runs it
 *   op, deop             Steve has every permission, or none
 *   join                 Steve joins
 *   give <id> <amount> [data], inventory
 *   sign <line0>,<line1>,<line2>,<line3>; left, right: he writes a sign, and clicks it
 *   stop                 disables the plugins and exits, as the end of input does
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	
	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final List<JavaPlugin> enabled = new ArrayList<>();
	private final Player player;
	private Block block = new Block(null);
	
	//The console has every permission
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message){
			out.println(ChatColor.stripColor(message));
		}
		
		public String getName(){
			return "CONSOLE";
		}
		
		public boolean hasPermission(String permission){
			return true;
		}
	};
	
	public Server(File folder, PrintStream out){
		this.folder = folder;
		this.out = out;
		player = new Player("Steve", out);
	}
	
	public PluginManager getPluginManager(){
		return pluginManager;
	}
	
	public ServicesManager getServicesManager(){
		return servicesManager;
	}
	
	public Command getCommand(String name){
		return commands.get(name);
	}
	
	public Player getPlayer(String name){
		// This class plays only Steve, so any other name gives null. A real Bukkit server looks
		// the name up among the players online.
		return player.getName().equalsIgnoreCase(name) ? player : null;
	}
	
	//Load each plugin jar from its plugin.yml, then enable them
	public void start(List<File> jars) throws Exception {
		URL[] urls = new URL[jars.size()];
		for (int n = 0; n < urls.length; n++)
		{
			urls[n] = jars.get(n).toURI().toURL();
		}
		// All jars share this one class loader, whereas Bukkit gives each plugin a loader of its
		// own.
		ClassLoader loader = new URLClassLoader(urls, getClass().getClassLoader());
		for (URL url : urls)
		{
			ClassLoader resources = new URLClassLoader(new URL[] {url}, null);
			PluginDescriptionFile description = new PluginDescriptionFile(
					new InputStreamReader(resources.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
			JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
			plugin.init(this, description, new File(folder, "plugins/" + description.getName()), resources);
			pluginManager.addPlugin(plugin);
			for (String command : description.getCommands())
			{
				commands.put(command, new Command(command));
			}
		}
		for (JavaPlugin plugin : pluginManager.getPlugins())
		{
			enable(plugin);
		}
	}
	
	private void enable(JavaPlugin plugin){
		if (enabled.contains(plugin))
		{
			return;
		}
		for (String name : plugin.getDescription().getDepends())
		{
			if (pluginManager.getPlugin(name) != null)
			{
				enable(pluginManager.getPlugin(name));
			}
		}
		out.println("Enabling " + plugin.getDescription().getName() + " " + plugin.getDescription().getVersion());
		enabled.add(plugin);
		// An exception from onEnable goes up through start here. Bukkit logs an error while
		// enabling and carries on.
		plugin.onEnable();
	}
	
	public void stop(){
		for (int n = enabled.size() - 1; n >= 0; n--)
		{
			enabled.get(n).onDisable();
		}
		enabled.clear();
	}
	
	//Run one console line; false once it says stop
	public boolean run(String line){
		String[] words = line.trim().split(" +");
		switch (words[0])
		{
			case "stop":
				return false;
			case "op":
			case "deop":
				player.setOp(words[0].equals("op"));
				out.println(words[0].equals("op") ? "Steve is op" : "Steve is no longer op");
				break;
			case "join":
				out.println("Steve joined the game");
				pluginManager.callEvent(new PlayerJoinEvent(player));
				break;
			case "give":
				short data = words.length > 3 ? Short.parseShort(words[3]) : 0;
				player.getInventory().setItemInHand(new ItemStack(Integer.parseInt(words[1]), Integer.parseInt(words[2]), data));
				break;
			case "inventory":
				for (ItemStack item : player.getInventory().getContents())
				{
					out.println(item.getAmount() + " " + item.getType().name().toLowerCase() + ":" + item.getData().getData());
				}
				break;
			case "sign":
				//Four lines, the missing ones empty
				String[] lines = Arrays.copyOf((line.trim().substring(4).trim() + ",,,").split(",", -1), 4);
				pluginManager.callEvent(new SignChangeEvent(player, lines));
				block = new Block(new Sign(lines));
				out.println(ChatColor.stripColor(String.join(",", lines)));
				break;
			case "left":
			case "right":
				pluginManager.callEvent(new PlayerInteractEvent(player,
						words[0].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK, block));
				break;
			default:
				if (line.startsWith("/"))
				{
					command(player, line.substring(1));
				}
				else
				{
					command(console, line);
				}
		}
		return true;
	}
	
	private void command(CommandSender sender, String line){
		String[] words = line.trim().split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null)
		{
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	
	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		Server server = new Server(new File("."), out);
		List<File> jars = new ArrayList<>();
		for (String arg : args)
		{
			jars.add(new File(arg));
		}
		server.start(jars);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null)
		{
			try
			{
				if (!server.run(line))
				{
					break;
				}
			}
			catch (RuntimeException e)
			{
				e.printStackTrace(out);
			}
		}
		server.stop();
	}
}
