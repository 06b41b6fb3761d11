/*
 * Handles the /shop command. It first confirms Vault is installed, answers a bare /shop with a
 * usage list, and serves version, reload and update itself. It then pads the arguments to three
 * entries and hands buy and sell to their utensil classes. Buy and sell need a player sender and a
 * permission checked through plugin.perms, while info needs only a player sender. Every message
 * text comes from the static fields MsgBuilder fills, so a MsgBuilder must be constructed before
 * any command runs. Every return statement gives true, so Bukkit never prints the command's own
 * usage line.
 */
package me.calrario.shop;

import me.calrario.mathutensil.BuyUtensil;
import me.calrario.mathutensil.InfoUtensil;
import me.calrario.mathutensil.SellUtensil;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

//Implement Commands
public class Commands implements CommandExecutor{
	
	/**
	 * Plugin instance passed on to the utensil classes; it supplies the permission hook, the
	 * update checker and the economy that SellUtensil deposits through.
	 */
	private Shop plugin;
	
	  
	  public Commands(Shop instance){
	    this.plugin = instance;
	  }
	
	
	  @Override
	  public boolean onCommand(CommandSender sender, Command cmd, String Label,
		      String[] args) {
		
		  //Load Messages 
		  String pre = MsgBuilder.pre;
		  String nocmd = ChatColor.RED + MsgBuilder.nocmd;
		  String help = ChatColor.RED + MsgBuilder.help;
		  String reload = MsgBuilder.reload;
		  String noper = ChatColor.RED + MsgBuilder.noper;
		  String onlyp = ChatColor.RED + MsgBuilder.onlyp;
		
		  //check if VaultAPI is installed
		    if(plugin.getServer().getPluginManager().getPlugin("Vault") == null)
		    {
		        // Checked first, so with Vault missing every subcommand, help and version
		        // included, stops here with this message.
		        sender.sendMessage(pre + ChatColor.DARK_RED + " Vault not found, plugin can not run. Please install Vault!");
		        return true;
		    }
		  
		  	//Wenn nur /shop eingegeben wurde
		    if (cmd.getName().equalsIgnoreCase("shop") && args.length == 0)
		    {
		      // Only a bare /shop reaches this list; any word after it moves on to the subcommand
		      // checks below.
		      sender.sendMessage(pre + ChatColor.GREEN + "------------  " + pre + "------------" );
		      sender.sendMessage(pre + ChatColor.GOLD + "/shop buy <name |ID> <amount>      " );
		      sender.sendMessage(pre + ChatColor.GOLD + "/shop sell <name |ID> <amount>     " );
		      sender.sendMessage(pre + ChatColor.GOLD + "/shop info <name |ID> <amount>     " );
		      sender.sendMessage(pre + ChatColor.GOLD + "/shop version                      " );
		      sender.sendMessage(pre + ChatColor.GREEN + "--------------------------------- " );
		      
		      return true;
		    }
		    
		    
		    if (args[0].equalsIgnoreCase("version"))
		    {
		      sender.sendMessage(pre + ChatColor.GREEN + "-----------  " + pre + "-----------" );
		      sender.sendMessage(pre + ChatColor.GOLD + "This Plugin is developt from " + ChatColor.DARK_RED +"ExampleDev" );
		      sender.sendMessage(pre + ChatColor.GOLD + "Plugin Version: " + plugin.getDescription().getVersion() );
		      
		      //Show updates for the Plugin
		      if (plugin.updateChecker.updateneeded())
			  {
		    	  sender.sendMessage(pre + ChatColor.RED + "Update available! " +  plugin.updateChecker.getVersion() + ChatColor.GOLD + " /shop update");
			  }
		      
		      sender.sendMessage(pre + ChatColor.GOLD + " -> " + ChatColor.GREEN + " EasyShop ");
		      sender.sendMessage(pre + ChatColor.GREEN+ "------------------------------ ");
		      
		      return true;
		    }
		    
		    //Den Command /shop reload ausführen
		    if (args[0].equalsIgnoreCase("reload"))
		    {
		      // Reload and update both need shop.admin, checked through the sender's own
		      // permissions rather than through plugin.perms as buy and sell are.
		      if(sender.hasPermission("shop.admin")){
		    	  // Runs the plugin's disable hook and then its enable hook on the same instance,
		    	  // in that order, before the reload message is sent.
		    	  plugin.onDisable();
		    	  plugin.onEnable();
		    	  sender.sendMessage(pre + ChatColor.GOLD + reload);
		      }
		      else
			  {
				  sender.sendMessage(pre + noper);
			  }
		      return true;
		    }
		    
		    if (args[0].equalsIgnoreCase("update"))
		    {
		      	if (sender.hasPermission("shop.admin")){
			      if (plugin.updateChecker.updateneeded())
			      {
			    	  sender.sendMessage(pre + ChatColor.RED + "Update available! " +  plugin.updateChecker.getVersion() + ChatColor.GOLD + " Download from:    ");
			    	  // The download link goes out on its own line, without the prefix.
			    	  sender.sendMessage(ChatColor.BLUE + plugin.updateChecker.getLink());
			      }
			      else
			      {
			    	  sender.sendMessage(pre + ChatColor.GREEN + "No update available! ;)" );
			      }
		      	}
		      	else
			     {
					  sender.sendMessage(pre + noper);
				 }	
		      return true;
		    }
		    
		    
		    
		    //More than three arguments go on as they are, for the usage message
		    String[] newargs = args.length > 3 ? args : new  String[3];
		    // After the padding, newargs has at least three entries, so the utensils can read
		    // index 2 without a length check; for example /shop sell stone becomes {sell, stone,
		    // "1"}, a default amount of one.
		    if (args.length == 3)
		    {
		    	newargs[0] = args[0];
		    	newargs[1] = args[1];
		    	newargs[2] = args[2];
		    }
		    
		    if (args.length == 2)
		    {
		    	newargs[0] = args[0];
		    	newargs[1] = args[1];
		    	newargs[2] = "1";
		    }
		    
		    // A lone subcommand such as /shop buy becomes {buy, "<Item>", "1"}, so the utensil
		    // receives that placeholder text as its item name.
		    if (args.length == 1)
		    {
		    	newargs[0] = args[0];
		    	newargs[1] = "<Item>";
		    	newargs[2] = "1";
		    }
		    
		    
		    if (args[0].equalsIgnoreCase("buy"))
		    {
		    	// SellUtensil casts the sender to Player and works on its inventory, so console
		    	// senders get the players-only message instead.
		    	if (sender instanceof Player)
				{
		    		Player p = (Player) sender;
		    		if (plugin.perms.has(p, "shop.command.buy"))
		    		{
		    			new BuyUtensil(sender, newargs, plugin, null);
		    		}
		    		else
		    		{
						  sender.sendMessage(pre + noper);
		    		}
				}
				else
				{
					sender.sendMessage(pre + onlyp);
				}
		    	return true;
		    }
		    
		    if (args[0].equalsIgnoreCase("sell"))
		    {
		    	if (sender instanceof Player)
				{
		    		Player p = (Player) sender;
		    		if (plugin.perms.has(p, "shop.command.sell"))
		    		{
		    			// The null last argument is the price override; SellUtensil then takes the
		    			// per-item price from pricelist.yml, while a non-null value would replace
		    			// it.
		    			new SellUtensil(sender, newargs, plugin, null);
		    		}
		    		else
		    		{
						  sender.sendMessage(pre + noper);
		    		}
				}
				else
				{
					sender.sendMessage(pre + onlyp);
				}	
		    	return true;
		    }
		    
		    if (args[0].equalsIgnoreCase("info"))
		    {
		    	if (sender instanceof Player)
				{
		    		// Info gets the command, label and raw args rather than the padded newargs, so
		    		// the defaults filled in above do not apply to it.
		    		new InfoUtensil(sender, cmd, Label, args, plugin);
				}
				else
				{
					sender.sendMessage(pre + onlyp);
				}
		    	return true;
		    }
		    
		    
		    
		    
		    
			// Any first word not matched above falls through to the unknown-command message and a
			// pointer to /shop.
			sender.sendMessage(pre + ChatColor.RED + nocmd);
			//Ausgabe zum richtigen Command
			sender.sendMessage(pre + ChatColor.WHITE + "/shop" + ChatColor.RED + help);
			
		    return true;
		  }
	
	
	
	
}
