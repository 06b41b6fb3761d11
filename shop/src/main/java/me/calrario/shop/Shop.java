/*
 * Starts and stops the plugin. onEnable writes any missing default file, reloads the configuration
 * and loads the messages. It takes the economy and permissions from Vault when Vault is installed,
 * then hands this instance to the three listeners and the /shop executor. Without Vault, econ and
 * perms stay null. onDisable unregisters every listener of this plugin.
 */
package me.calrario.shop;

import java.io.File;

import me.calrario.listener.LoginListener;
import me.calrario.listener.SignChangeListener;
import me.calrario.listener.SignListener;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.event.HandlerList;
import org.bukkit.plugin.java.JavaPlugin;

public class Shop extends JavaPlugin {
	
	public Economy econ = null;
	public Permission perms = null;
	public UpdateChecker updateChecker;
	
	
	@Override
	public void onEnable(){
		
		//Write the default files into the plugin folder
		for (String name : new String[] {"config.yml", "pricelist.yml", "language.yml"})
		{
			// Checking first keeps saveResource from warning about a file that is already there.
			if (!new File(getDataFolder(), name).exists())
			{
				saveResource(name, false);
			}
		}
		// Reads config.yml from disk again, after the copy.
		reloadConfig();
		
		//Load the messages before the listeners copy them
		new MsgBuilder(this);
		
		//Take the economy and the permissions from Vault, if it is installed
		if (getServer().getPluginManager().getPlugin("Vault") != null)
		{
			econ = getServer().getServicesManager().getRegistration(Economy.class).getProvider();
			perms = getServer().getServicesManager().getRegistration(Permission.class).getProvider();
		}
		
		updateChecker = new UpdateChecker(this);
		
		getServer().getPluginManager().registerEvents(new LoginListener(this), this);
		getServer().getPluginManager().registerEvents(new SignChangeListener(this), this);
		getServer().getPluginManager().registerEvents(new SignListener(this), this);
		getCommand("shop").setExecutor(new Commands(this));
	}
	
	@Override
	public void onDisable(){
		HandlerList.unregisterAll(this);
	}
	
}
