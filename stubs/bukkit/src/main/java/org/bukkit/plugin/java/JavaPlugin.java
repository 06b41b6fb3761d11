// Stand-in for Bukkit's JavaPlugin: a plugin's server, description, data folder, config.yml and resources.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	
	private Server server;
	private PluginDescriptionFile description;
	private File dataFolder;
	private ClassLoader resources;
	private FileConfiguration config;
	
	//Called by the server when it loads the plugin
	public void init(Server server, PluginDescriptionFile description, File dataFolder, ClassLoader resources){
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		this.resources = resources;
	}
	
	public void onEnable(){
	}
	
	public void onDisable(){
	}
	
	public Server getServer(){
		return server;
	}
	
	public PluginDescriptionFile getDescription(){
		return description;
	}
	
	public File getDataFolder(){
		return dataFolder;
	}
	
	public Command getCommand(String name){
		return server.getCommand(name);
	}
	
	public FileConfiguration getConfig(){
		if (config == null)
		{
			reloadConfig();
		}
		return config;
	}
	
	public void reloadConfig(){
		// Bukkit also sets the jar's config.yml as defaults here, but this stub loads only the
		// file.
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}
	
	//Copy a file out of the plugin's jar into its data folder
	public void saveResource(String path, boolean replace){
		File file = new File(dataFolder, path);
		if (file.exists() && !replace)
		{
			return;
		}
		// A resource missing from the jar ends in a NullPointerException from Files.copy, whereas
		// Bukkit throws IllegalArgumentException.
		try (InputStream in = resources.getResourceAsStream(path))
		{
			dataFolder.mkdirs();
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
