package me.calrario.mathutensil;

import java.io.File;

import me.calrario.shop.GetItemIDByName;
import me.calrario.shop.MsgBuilder;
import me.calrario.shop.Shop;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Sells an amount of one item from the player's inventory and pays for it; the constructor does
 * all the work. args[1] is an item name, an ID or "hand", and args[2] is the amount.
 */
public class SellUtensil {
	
	private Shop plugin;
	
	

    public SellUtensil(CommandSender sender, String[] args, Shop shop, final Double priceover) {
    	
        plugin = shop;
        
        File pricelistfile = new File(plugin.getDataFolder() , "pricelist.yml");
		FileConfiguration pricelist = YamlConfiguration.loadConfiguration(pricelistfile);
    	
    	String ecouser = sender.getName();
    	Player p = (Player)sender;
    	
    	//Messages load
    	String pre = MsgBuilder.pre;
    	String unknow = ChatColor.RED + MsgBuilder.unknow;
    	String wrongp = ChatColor.RED + MsgBuilder.wrongp;
    	String lock = ChatColor.RED + MsgBuilder.lock;
    	String onlyi = ChatColor.RED + MsgBuilder.onlyi;
    	String nonum = ChatColor.RED + MsgBuilder.nonum;
    	String noitem = ChatColor.RED + MsgBuilder.noitem;
    	String sell1 = MsgBuilder.sell1;
    	String sell2 = MsgBuilder.sell2;
    	String sell3 = MsgBuilder.sell3;
    	
    	
	if (args.length == 3 || args.length == 2)
	{
	    String preitem = "nothing";
	    String idname = unknow;
	    byte metahand = 0;
	    
		//Translate the input to a ID
		//Hand
		if (args[1].equalsIgnoreCase("hand"))
		{
			// "hand" becomes the held item's numeric ID plus its data value, and args[1] is
			// overwritten so the lookup below treats it like a typed ID.
			preitem = ""+p.getItemInHand().getType().getId();
			metahand = p.getItemInHand().getData().getData();
			args[1] = preitem;
		}
		else
		{
			preitem = args[1];
		}
	    GetItemIDByName getidbyname = new GetItemIDByName();
	    int itemID = getidbyname.getItemID(args[1]);
	    
	    Material mat = Material.matchMaterial(""+itemID);
	    
	    //convert the text to the format CHEST -> chest
	    idname = ""+mat;
	    idname = idname.toLowerCase().replace("_", " ");
	    
	    //Read the amount
	    int amount = 0;
	    // The amount is checked before the item exists, so a bad amount is reported even for an
	    // unknown item.
	    try{
	    	amount = Integer.parseInt(args[2]);
	    }
	    catch (NumberFormatException e){
	    	sender.sendMessage(pre+ChatColor.RED+args[2]+nonum);
	    return;
	    }
	    // Zero and negative amounts get the same message as text that is no number, for example
	    // "-5 isn't a number!".
	    if (amount <= 0)
	    {
	    	sender.sendMessage(pre+ChatColor.RED+args[2]+nonum);
	    	return;
	    }
	    
	    //check if item exist?
	    if (itemID == -1)
	    {
	    	sender.sendMessage(pre+unknow);
	    	return;
	    }
	    
	    
	    double intprice = -1;
	    Boolean norm = false;
	    
	    //Load price from the pricelist
	    String price = null;
	    
	    try {
		    //Check if has advanced data in the pricelist
		    price = pricelist.getString("PriceList." + itemID + ".sell");
		    if (price == null)
		    {
		    	price = pricelist.getString("PriceList." + itemID);
		    	
		    	if (price == null)
		    	{
		    		throw new NumberFormatException();
		    	}	
				norm = true;
		    }	
		    
			
			//Check if item is lockt
			if (price.equalsIgnoreCase("locks"))
			{
			    sender.sendMessage(pre+lock);
			    return;	
			}
			//Check if item only info
			if (price.equalsIgnoreCase("only-item"))
			{
			    sender.sendMessage(pre+onlyi);
			    return;	
			}

		    //Value to int
		    //price for every item
		    intprice = Integer.parseInt(price);
		    
		    //If the item has not advanced data in the pricelist
		    if (norm)
		    {
		    	//make it easy
			    //price for every item / 2 = sell price
		    	intprice = intprice / 2;
		    }
		    
		    // An override replaces the price after the lock checks and after halving, so a locked
		    // item still refuses.
		    if (priceover != null)
		    {
		    	intprice = priceover;
		    }
	    }
	    catch (NumberFormatException e) {
	    	sender.sendMessage(pre+wrongp+idname);
		    return;	
	    }
	    
	    
	    //has the player enought items
	    if (!p.getInventory().containsAtLeast(new ItemStack(itemID, 1, metahand), amount))
	    {
	    	sender.sendMessage(pre+noitem+idname);
	    	return;
	    }
	    
	    //Sell the items
	    
	    //amount * price for every item
	    intprice = amount * intprice;
	    p.getInventory().removeItem(new ItemStack(itemID, amount, metahand));
	    plugin.econ.depositPlayer(ecouser, intprice);
	    p.sendMessage(pre + sell1 + ChatColor.AQUA + amount + " " + ChatColor.YELLOW +
		      idname + ChatColor.GREEN + sell2 + ChatColor.GOLD +  plugin.econ.format(intprice) + ChatColor.GREEN + sell3);
	   
	}
	else
	{
	    sender.sendMessage(pre + ChatColor.RED
		    + "/shop sell <name |ID> <amount>      " );
	    return;
	}
	
	
	
    }
}
