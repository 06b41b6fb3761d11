/*
 * Handles the /shop command for players and the console. It prints help or version text, lets
 * players buy items from and sell items to an economy account at prices read from pricelist.yml,
 * and looks those prices up. Each call reloads the price list from the plugin data folder, picks
 * English or German message text from the "Language" config setting, and then dispatches on the
 * first argument. Buy and sell check that the sender is a player with the matching permission,
 * resolve the item name or ID through GetItemIDByName and look up the price before touching
 * inventory or balance. Prices come from PriceList.<id>.buy or .sell, falling back to the plain
 * PriceList.<id> value, which is halved when used as a sell price.
 */
package me.calrario.Shop;

import java.io.File;

import me.calrario.shop.GetItemIDByName;
import me.calrario.shop.Shop;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Used as the executor for the shop command; it keeps no state between calls apart from the plugin
 * reference.
 */
public class Commands implements CommandExecutor {
	
	/**
	 * Plugin instance that supplies the data folder, the config, the description and the econ
	 * object used for every balance read and change.
	 */
	private Shop plugin;
	
	public Commands(Shop shop) {
			this.plugin = shop;
		}

	/**
	 * Every path returns true, so the server never prints the command's own usage text; each error
	 * case sends its own message instead.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String Label,
			String[] args) {
		
		// The price list is read from disk on every command rather than cached, so edits to
		// pricelist.yml take effect on the next command without a reload.
		File pricelistfile = new File(plugin.getDataFolder(), "pricelist.yml");
		FileConfiguration pricelist = YamlConfiguration.loadConfiguration(pricelistfile);
		// Only the value "de", in any case, switches the texts below to German; every other value
		// keeps the English defaults.
		String lang = plugin.getConfig().getString("Language");
		
		String pre = ChatColor.YELLOW + "[" + ChatColor.DARK_GREEN + "Shop" + ChatColor.YELLOW + "]  " + ChatColor.GREEN; //Prefix vor Befehl
		String onlyp = ChatColor.RED + "Only as Player!"; // Nur als Spieler
		String noper = ChatColor.RED + "No permissions!"; 
		String unknow = ChatColor.RED + "Unknow Item";
		String wrongp = ChatColor.RED + "Wrong price for: ";
		String lock = ChatColor.RED + "This Item is locked!";
		String onlyi = ChatColor.RED + "Available only as an item, not as block!";
		String nomon = ChatColor.RED + "Not enough money!";
		String nonum = ChatColor.RED + " isn't a number!";
		String noitem = ChatColor.RED + "You haven't enough ";
		String locks = ChatColor.RED + "You can't sell this Item";
		String nocheck = ChatColor.RED + "You can't check this Item";
		String nocmd = ChatColor.RED + "Unknow Command!";
		String full = ChatColor.RED + "Your inventory is full!";
		String help = " for help!";
		// buy3 and sell3 are empty in English but hold the closing verb in German, because every
		// confirmation is built as part1, amount, name, part2, price, part3.
		String buy1 = "You buy";
		String buy2 = " for ";
		String buy3 = "";
		String sell1 = "You sell ";
		String sell2 = " for ";
		String sell3 = "";
		String info1 = " coast ";
		String info2 = " if you buy it";
		String info3 = " brings ";
		String info4 = " if you sell it";
		
		if (lang.equalsIgnoreCase("de")) { // Deutsche Texte, falls Deutsch gew\u00e4hlt ist
			unknow = ChatColor.RED + "Unbekanntes Item";
		    noper = ChatColor.RED + "Keine Rechte!";
			lock = ChatColor.RED + "Dieses Item ist gesperrt!";
			locks = ChatColor.RED + "Du kannst dieses Item nicht verkaufen";
			nomon = ChatColor.RED + "Nicht genug Geld!";
			nonum = ChatColor.RED + " ist keine g\u00fcltige Zahl!";
			onlyp = ChatColor.RED + "Nur als Spieler m\u00f6glich!";
			wrongp = ChatColor.RED + "Falsch konfigurtirter Preis f\u00fcr Item: ";
			onlyi = ChatColor.RED + "Nur als Item verf\u00fcgbar, nicht als Block!";
			noitem = ChatColor.RED + "Du hast nicht genug ";
			nocheck = ChatColor.RED + "Du darfst keine Infos ";
			nocmd = ChatColor.RED + "Unbekannter Befehl!";
			full = ChatColor.RED + "Dein Inventar ist voll!";
			help = " f\u00fcr hilfe!";
			buy1 = "Du hast ";
			buy2 = " f\u00fcr ";
			buy3 = " gekauft.";
			sell1 = "Du hast ";
			sell2 = " f\u00fcr ";
			sell3 = " verkauft.";
			info1 = " kostet ";
			info2 = " wenn du es kaufst";
			info3 = " bringt ";
			info4 = " wenn du es verkaufst";
		}
			
		// Balance reads, withdrawals and deposits all go through the sender's name, not the Player
		// object.
		String ecouser = sender.getName();
		// p is null for the console. The buy and sell branches reject non-players before they use
		// it, and the info branch never uses it.
		Player p = sender instanceof Player ? (Player)sender : null;
		
		// Befehl war: /shop (ohne Argument)
		if (cmd.getName().equalsIgnoreCase("shop") && args.length == 0) {
			// The help lists the buy, sell, info and version subcommands, each prefixed with the
			// shop tag.
			sender.sendMessage(pre + 	  ChatColor.GREEN + "-----------  " + pre + "-----------");
			sender.sendMessage(pre + ChatColor.GOLD + 	 "/shop buy <name |ID> <amount>      ");
			sender.sendMessage(pre + ChatColor.GOLD +	 "/shop sell <name |ID> <amount>     ");
			sender.sendMessage(pre + ChatColor.GOLD +	 "/shop info <name |ID> <amount>     ");
			sender.sendMessage(pre + ChatColor.GOLD +	 "/shop version                      ");
			sender.sendMessage(pre + ChatColor.GREEN + "------------------------------ ");
			return true;
		}
		
		// Befehl war: /shop version
		if (args[0].equalsIgnoreCase("version")) {
			sender.sendMessage(pre + ChatColor.GREEN + "-----------  " + pre + "-----------");
			sender.sendMessage(pre + ChatColor.GOLD + "This Plugin is developt from " + ChatColor.DARK_RED + "ShopDev");
			sender.sendMessage(pre + ChatColor.GOLD + "Plugin Version: " + plugin.getDescription().getVersion());
			sender.sendMessage(pre + ChatColor.GOLD + " -> " + ChatColor.GREEN + " CommadShop ");
			sender.sendMessage(pre + ChatColor.GREEN + "------------------------------ ");
		    return true;
		}
		
		// Befehl war: /shop buy
		if (args[0].equalsIgnoreCase("buy")) {
			if (!(sender instanceof Player)) { // Befehl als konsole moeglich?
				sender.sendMessage(pre + onlyp);
				return true;
			}
			if (!sender.hasPermission("shop.buy")) { // Spieler Berechtigung?
				sender.sendMessage(pre + noper);
				return true;
			}
			// With only a name or ID, exactly one item is bought.
			if (args.length == 2) { // Befehl mit Name
				// getItemID returns -1 when the name or ID is not recognised; that value is
				// checked right after.
				int itemID = new GetItemIDByName().getItemID(args[1]);
				if (itemID == -1) { // ID gefunden?
					sender.sendMessage(pre + unknow);
					return true;
				}
				double intprice = -1;
				String price = null;
				try {	
					// The dedicated buy key is tried first, then the plain item key. A missing
					// value is turned into a NumberFormatException on purpose, so the same catch
					// reports "wrong price" for missing, non-integer and -1 prices alike.
					price = pricelist.getString("PriceList." + itemID + ".buy"); // Preis abfragen
					if (price == null) {
							price = pricelist.getString("PriceList." + itemID);
							if (price == null) throw new NumberFormatException();
						   }
					// "locked" and "only-item" are marker values. They must be tested before
					// parseInt, which would otherwise reject them as malformed and report a wrong
					// price.
					if (price.equalsIgnoreCase("locked")) { // is Item gesperrt worden
						sender.sendMessage(pre + lock);
						return true;
					}
					if (price.equalsIgnoreCase("only-item")) { // darf nur als Item benutzt werden, Block nicht?
						sender.sendMessage(pre + onlyi);
						 return true;
					}
					// Only whole numbers parse; a configured value such as 2.5 lands in the catch.
					intprice = Integer.parseInt(price);
					if (intprice == -1 || price == null) throw new NumberFormatException(); // Preis vorhanden?
				}
				catch (NumberFormatException e) { ///// Fehler wenn kein Preis vorhanden ist
					sender.sendMessage(pre + wrongp + args[1]);
					return true;
				}
				// The balance is checked before the inventory is touched, so a player who cannot
				// pay receives nothing.
				if (plugin.econ.getBalance(ecouser) < intprice) { // Spieler hat genug Geld? 
						sender.sendMessage(pre + nomon);
					 	return true;
					}
				// addItem returns the stacks that did not fit. For a single item, a non-empty
				// result means nothing was added, so the purchase stops before any money is taken.
				if (!p.getInventory().addItem(new ItemStack(itemID, 1)).isEmpty()) { // Platz im Inventar?
					sender.sendMessage(pre + full);
					return true;
				}
				// The withdrawal happens only after the item has been placed, so the charge
				// follows a successful delivery.
				plugin.econ.withdrawPlayer(ecouser, intprice); // Kaufvorgang
				p.sendMessage(pre + buy1 + ChatColor.AQUA + "1 " + ChatColor.YELLOW + args[1] + ChatColor.GREEN + buy2 + ChatColor.GOLD + plugin.econ.format(intprice) + ChatColor.GREEN + buy3);
				return true;
			}
			if (args.length == 3) { // Befehl mit Name und Anzahl
				int itemID = new GetItemIDByName().getItemID(args[1]);
				int amount = 1;
				try {
					// The amount must be a positive integer; zero, negatives and non-numbers all
					// get the "isn't a number" message.
					amount = Integer.parseInt(args[2]);
					if (amount < 1) throw new NumberFormatException(); // Anzahl mindestens 1?
				}
				catch (NumberFormatException e) { ///// Fehler wenn Anzahl keine Zahl ist
					sender.sendMessage(pre + ChatColor.RED + args[2] + nonum);
					return true;
				}
				// Unlike the single-item branch, this branch checks the amount before the item ID,
				// so a bad amount is reported even for an unknown item.
				if (itemID == -1) { // exestiert ID?
					sender.sendMessage(pre + unknow);
					return true;
				}
				double intprice = -1; 
				String price = null;
				try {	
					price = pricelist.getString("PriceList." + itemID + ".buy"); // Preis auslesen
					if (price == null) {
							price = pricelist.getString("PriceList." + itemID);
							if (price == null) throw new NumberFormatException();
						   }
					if (price.equalsIgnoreCase("locked")) { // Item gesperrt?
						sender.sendMessage(pre + lock);
						return true;
					}
					if (price.equalsIgnoreCase("only-item")) { // Item nur als Item verf\u00fcgbar?
						sender.sendMessage(pre + onlyi);
						 return true;
					}
					intprice = Integer.parseInt(price);
					if (intprice == -1 || price == null) throw new NumberFormatException(); //Preis verf\u00fcgbar?
				}
				catch (NumberFormatException e) { ///// Fehler wenn kein Preis vorhanden ist
					sender.sendMessage(pre + wrongp + args[1]);
					return true;
				}
				// The total cost is computed before the balance check; for example, a unit price
				// of 10 and an amount of 64 gives 640.
				intprice = intprice * amount; //Preis * Anzahl
				if (plugin.econ.getBalance(ecouser) < intprice) { // Genug Geld?
						sender.sendMessage(pre + nomon);
					 	return true;
					}
				 // Only the part that fit is charged. With 640 for 64 items and 14 left over, the
				 // cost becomes 640 / 64 * 50 = 500 and amount drops to 50, which the confirmation
				 // then reports. If nothing fits, both become 0.
				 for (ItemStack left : p.getInventory().addItem(new ItemStack(itemID, amount)).values()) { // Nur was ins Inventar passt, wird bezahlt
					 intprice = intprice / amount * (amount - left.getAmount());
					 amount -= left.getAmount();
				 }
				 plugin.econ.withdrawPlayer(ecouser, intprice); // Kaufvorgang
				 p.sendMessage(pre + buy1 + ChatColor.AQUA + amount  + " " + ChatColor.YELLOW + args[1] + ChatColor.GREEN + buy2 + ChatColor.GOLD + plugin.econ.format(intprice) + ChatColor.GREEN + buy3);
				 return true;
			     }
			// Reached for buy with no item or with more than two extra arguments; the usage line
			// is shown.
			sender.sendMessage(pre + ChatColor.RED + "/shop buy <name |ID> <amount>      ");
			return true;
		}
		
		// Befehl war: /shop sell
		if (args[0].equalsIgnoreCase("sell")) {
			// Selling needs a player inventory, so the console is refused before p is used.
			if (!(sender instanceof Player)) { // als Spieler, oder COnsole?
				sender.sendMessage(pre + onlyp);
				return true;
			}
			if (!sender.hasPermission("shop.sell")) { // Berechtigung?
				sender.sendMessage(pre + noper);
				return true;
			}
			if (args.length == 2) { // Befehl mit Name
				int itemID = new GetItemIDByName().getItemID(args[1]);
				if (itemID == -1) { // Exestiert ID?
					sender.sendMessage(pre + unknow);
					return true;
				}
				double intprice = -1;
				// norm records that the plain base price was used instead of a dedicated sell
				// price, which triggers the halving below.
				Boolean norm = false;
				String price = null;
				try {	
					price = pricelist.getString("PriceList." + itemID + ".sell"); // Preis auslesen
					if (price == null) {
							price = pricelist.getString("PriceList." + itemID);
							if (price == null) throw new NumberFormatException();
							norm = true;
						   }
					// This branch tests for "locks", and both it and "only-item" answer with the
					// "can't sell" message.
					if (price.equalsIgnoreCase("locks")) { // Item gesperrt?
						sender.sendMessage(pre + locks);
						return true;
					}
					if (price.equalsIgnoreCase("only-item")) { // anders gesperrt?
						sender.sendMessage(pre + locks);
						return true;
					}
					intprice = Integer.parseInt(price);
					if (intprice == -1 || price == null) throw new NumberFormatException(); // Preis zum verkaufen?
					// intprice is a double, so halving is not rounded: a base price of 5 with no
					// sell key sells for 2.5.
					if (norm) intprice = intprice / 2; // Ohne eigenen Verkaufspreis = halber Preis
				}
				catch (NumberFormatException e) { ///// Fehler wenn kein Preis vorhanden ist
					sender.sendMessage(pre + wrongp + args[1]);
					return true;
				}
				// containsAtLeast counts this item across all slots, so one item anywhere in the
				// inventory is enough.
				if (!p.getInventory().containsAtLeast(new ItemStack(itemID, 1), 1)) { // Spieler hat Item im Inventar?
						sender.sendMessage(pre + noitem + args[1]);
					 	return true;
					}
				// The item is removed before the deposit, and the deposit follows the earlier
				// contains check, so money is paid only for an item the player held.
				p.getInventory().removeItem(new ItemStack(itemID, 1));  // Verkaufsvorgang
				plugin.econ.depositPlayer(ecouser, intprice);
				p.sendMessage(pre + sell1 + ChatColor.AQUA + "1 " + ChatColor.YELLOW + args[1] + ChatColor.GREEN + sell2  + ChatColor.GOLD + plugin.econ.format(intprice) + ChatColor.GREEN + sell3);
				return true;
			}
			if (args.length == 3) { // Befehl mit Name und Anzahl
				int itemID = new GetItemIDByName().getItemID(args[1]);
				// The amount is parsed and must be at least 1 before the item ID is checked, as in
				// the buy branch.
				int amount = -1;
				try {
					amount = Integer.parseInt(args[2]);
					if (amount < 1) throw new NumberFormatException(); // Anzahl mindestens 1?
				}
				catch (NumberFormatException e) { ///// Fehler wenn Anzahl keine Zahl ist
					sender.sendMessage(pre + ChatColor.RED + args[2] + nonum);
					return true;
				}
				if (itemID == -1) { // ID gefunden?
					sender.sendMessage(pre + unknow);
					return true;
				}
				double intprice = -1;
				Boolean norm = false;
				String price = null;
				try {	
					price = pricelist.getString("PriceList." + itemID + ".sell"); // Preis auslesen
					if (price == null) {
							price = pricelist.getString("PriceList." + itemID);
							if (price == null) throw new NumberFormatException();
							norm = true;
						   }
					// In the amount branch, "locks" answers with the locked message and
					// "only-item" with the item-only message.
					if (price.equalsIgnoreCase("locks")) { // Item gesperrt
						sender.sendMessage(pre + lock);
						return true;
					}
					if (price.equalsIgnoreCase("only-item")) { // anders gesperrt
						sender.sendMessage(pre + onlyi);
						 return true;
					}
					intprice = Integer.parseInt(price);
					if (intprice == -1 || price == null) throw new NumberFormatException(); // verkaufbar?
					if (norm) intprice = intprice / 2; 
				}
				catch (NumberFormatException e) { ///// Fehler wenn kein Preis vorhanden ist
					sender.sendMessage(pre + wrongp + args[1]);
					return true;
				}
				// Halving happens before multiplying: a base of 5 without a sell key and an amount
				// of 10 gives 2.5 * 10 = 25.
				intprice = intprice * amount; //Preis * Anzahl
				// The full amount must be present; if the player holds fewer, nothing is sold.
				if (!p.getInventory().containsAtLeast(new ItemStack(itemID, 1), amount)) { // Spieler hat genug Items im Inventar?
						sender.sendMessage(pre + noitem + args[1]);
					 	return true;
					}
				// removeItem takes the requested amount spread over as many stacks as needed
				// before the deposit is made.
				p.getInventory().removeItem(new ItemStack(itemID, amount)); // Verkaufsvorgang
				plugin.econ.depositPlayer(ecouser, intprice);
				p.sendMessage(pre + sell1 + ChatColor.AQUA + amount  + " " + ChatColor.YELLOW + args[1] + ChatColor.GREEN + sell2  + ChatColor.GOLD + plugin.econ.format(intprice) + ChatColor.GREEN + sell3);
				 return true;
			     }
			sender.sendMessage(pre + ChatColor.RED + "/shop sell <name |ID> <amount>      ");
			return true;
		}
		
		// Befehl war: /shop info
		if (args[0].equalsIgnoreCase("info")) {
			// Info has no player check, so the console can also query prices.
			if (!sender.hasPermission("shop.info")) { // Spieler Berechtigung?
				sender.sendMessage(pre + noper);
				return true;
			}
			if (args.length == 2) {
				int itemID = new GetItemIDByName().getItemID(args[1]);
				if (itemID == -1) { // ID gefunden?
					sender.sendMessage(pre + unknow);
					return true;
				}
				double intpricebuy = -1;
				String pricebuy = null;
				try {	
					// Both the buy and the sell price must resolve. If either is locked, item-only
					// or invalid, the sender gets only that error and neither price is shown.
					pricebuy = pricelist.getString("PriceList." + itemID + ".buy"); // Preis auslesen
					if (pricebuy == null) {
						pricebuy = pricelist.getString("PriceList." + itemID);
							if (pricebuy == null) throw new NumberFormatException();
						   }
					if (pricebuy.equalsIgnoreCase("locked")) { // Item gesperrt?
						sender.sendMessage(pre + nocheck);
						return true;
					}
					if (pricebuy.equalsIgnoreCase("only-item")) { // Anders gesperrt
						sender.sendMessage(pre + nocheck);
						 return true;
					}
					intpricebuy = Integer.parseInt(pricebuy);
					if (intpricebuy == -1 || pricebuy == null) throw new NumberFormatException();
				}
				catch (NumberFormatException e) { ///// Fehler wenn kein Preis vorhanden ist
					sender.sendMessage(pre + wrongp + args[1]);
					return true;
				}
				double intpricesell = -1;
				Boolean norm = false;
				String pricesell = null;
				try {	
					pricesell = pricelist.getString("PriceList." + itemID + ".sell"); // Preis auslesen
					if (pricesell == null) {
							pricesell = pricelist.getString("PriceList." + itemID);
							if (pricesell == null) throw new NumberFormatException();
							norm = true;
						   }
					// The sell lookup here tests for "locked", the same marker as the buy lookup.
					if (pricesell.equalsIgnoreCase("locked")) { // is Item gesperrt?
						sender.sendMessage(pre + nocheck);
						return true;
					}
					if (pricesell.equalsIgnoreCase("only-item")) { // anders gesperrt
						sender.sendMessage(pre + nocheck);
						 return true;
					}
					intpricesell = Integer.parseInt(pricesell);
					if (intpricesell == -1 || pricesell == null) throw new NumberFormatException();
					if (norm) intpricesell = intpricesell / 2; // Ohne eigenen Verkaufspreis = halber Preis
				}
				catch (NumberFormatException e) { ///// Fehler wenn kein Preis vorhanden ist
					sender.sendMessage(pre + wrongp + args[1]);
					return true;
				}
				// Prices are only formatted by econ for display; nothing is charged or paid.
				sender.sendMessage(pre + ChatColor.YELLOW + args[1] + ChatColor.GREEN + info1 + ChatColor.GOLD + plugin.econ.format(intpricebuy) + ChatColor.GREEN + info2);
				sender.sendMessage(pre + ChatColor.YELLOW + args[1] + ChatColor.GREEN + info3 + ChatColor.GOLD + plugin.econ.format(intpricesell) + ChatColor.GREEN + info4);
				return true;
			}
			if (args.length == 3) {
				int itemID = new GetItemIDByName().getItemID(args[1]);
				int amount = 64;
				try {
					// Unlike buy and sell, this branch applies no lower bound, so any integer
					// amount is multiplied into both totals.
					amount = Integer.parseInt(args[2]);
				}
				catch (NumberFormatException e) { ///// Fehler wenn Anzahl keine Zahl ist
					sender.sendMessage(pre + ChatColor.RED + args[2] + nonum);
					return true;
				}
				if (itemID == -1) { // ID gefunden?
					sender.sendMessage(pre + unknow);
					return true;
				}
				double intpricebuy = -1;
				String pricebuy = null;
				try {	
					pricebuy = pricelist.getString("PriceList." + itemID + ".buy"); // Preis auslesen
					if (pricebuy == null) {
							pricebuy = pricelist.getString("PriceList." + itemID);
							if (pricebuy == null) throw new NumberFormatException();
						   }
					if (pricebuy.equalsIgnoreCase("locked")) { // is Item gesperrt?
						sender.sendMessage(pre + nocheck);
						return true;
					}
					if (pricebuy.equalsIgnoreCase("only-item")) { // anders gesperrt
						sender.sendMessage(pre + nocheck);
						 return true;
					}
					intpricebuy = Integer.parseInt(pricebuy);
					if (intpricebuy == -1 || pricebuy == null) throw new NumberFormatException(); 
				}
				catch (NumberFormatException e) { ///// Fehler wenn kein Preis vorhanden ist
					sender.sendMessage(pre + wrongp + args[1]);
					return true;
				}
				double intpricesell = -1;
				Boolean norm = false;
				String pricesell = null;
				try {	
					pricesell = pricelist.getString("PriceList." + itemID + ".sell"); // Preis auslesen
					if (pricesell == null) {
							pricesell = pricelist.getString("PriceList." + itemID);
							if (pricesell == null) throw new NumberFormatException();
							norm = true;
						   }
					if (pricesell.equalsIgnoreCase("locked")) { // is Item gesperrt?
						sender.sendMessage(pre + nocheck);
						return true;
					}
					if (pricesell.equalsIgnoreCase("only-item")) { // anders gesperrt
						sender.sendMessage(pre + nocheck);
						 return true;
					}
					intpricesell = Integer.parseInt(pricesell);
					if (intpricesell == -1 || pricesell == null) throw new NumberFormatException();
					if (norm) intpricesell = intpricesell / 2;
				}
				catch (NumberFormatException e) { ///// Fehler wenn kein Preis vorhanden ist
					sender.sendMessage(pre + wrongp + args[1]);
					return true;
				}
				// The totals are the unit price times the amount. For example, a base of 10 with
				// no sell key and an amount of 4 shows 40 to buy and 20 to sell.
				sender.sendMessage(pre + ChatColor.AQUA + amount + ChatColor.YELLOW + args[1] + ChatColor.GREEN + info1 + ChatColor.GOLD + plugin.econ.format(intpricebuy * amount) + ChatColor.GREEN + info2);
				sender.sendMessage(pre + ChatColor.AQUA + amount + ChatColor.YELLOW + args[1] + ChatColor.GREEN + info3 + ChatColor.GOLD + plugin.econ.format(intpricesell * amount) + ChatColor.GREEN + info4);
				return true;
			}
			sender.sendMessage(pre + ChatColor.RED + "/shop info <name |ID> <amount>      ");
			return true;
		}
		
		// Any first argument other than version, buy, sell or info ends here with a hint to run
		// /shop.
		sender.sendMessage(pre + ChatColor.RED + nocmd); // Unbekannter Befehl
		sender.sendMessage(pre + ChatColor.WHITE + "/shop" + ChatColor.RED + help);
		return true;
	}

}
