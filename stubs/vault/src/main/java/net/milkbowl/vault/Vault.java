// Stand-in for the Vault plugin: it registers the economy and the permission service, and /balance.
package net.milkbowl.vault;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin implements CommandExecutor {
	
	private final Economy econ = new Economy();
	
	@Override
	public void onEnable(){
		getServer().getServicesManager().register(Economy.class, econ);
		getServer().getServicesManager().register(Permission.class, new Permission());
		// Vault itself has no /balance; economy plugins provide it.
		getCommand("balance").setExecutor(this);
	}
	
	//Print the sender's balance
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		sender.sendMessage("Balance: " + econ.format(econ.getBalance(sender.getName())));
		return true;
	}
}
