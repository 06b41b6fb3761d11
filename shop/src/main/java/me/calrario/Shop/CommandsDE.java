/*
 * Runs the /shop command, answering in German. With no arguments it prints help; the first
 * argument picks version, buy, sell or info, and anything else gets an error hint. The price list
 * pricelist.yml in the plugin data folder is reloaded on every call. Item names or ids are
 * resolved through GetItemIDByName, where -1 means unknown, and prices are read from the key
 * "PriceList.<id>". Money moves through plugin.econ, keyed by the sender's name, and selling
 * always pays half the listed price.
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
 * Command executor bound to one Shop instance; it keeps no state of its own between calls beyond
 * that reference.
 */
public class CommandsDE implements CommandExecutor {
	

	/**
	 * Supplies the data folder, the plugin description version and the econ handle used for
	 * balances and payments.
	 */
	private Shop plugin;

	public CommandsDE(Shop shop) {
		this.plugin = shop;
	}

	/**
	 * Each branch sends its own feedback and returns true, so the caller never falls back to a
	 * generic usage message on those paths.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
		String pre = ChatColor.YELLOW + "[" + ChatColor.DARK_GREEN + "Shop" + ChatColor.YELLOW + "]  " + ChatColor.GREEN;
		// Reading the file on each command means edits to the price list take effect without a
		// restart.
		File pricelistfile = new File(plugin.getDataFolder(), "pricelist.yml");
		FileConfiguration pricelist = YamlConfiguration.loadConfiguration(pricelistfile);
		// The economy account is looked up by the sender's name, not by a player object, for every
		// balance, withdraw and deposit call.
		String ecouser = sender.getName();
		// Help is shown only when the command is named shop and has no arguments; every other case
		// dispatches on args[0], compared case-insensitively.
		if (cmd.getName().equalsIgnoreCase("shop") && args.length == 0) {
			sender.sendMessage(pre + ChatColor.GREEN + "-----------  " + pre + "-----------");
			sender.sendMessage(pre + ChatColor.GOLD + "Dies ist das Command-Shop Plugin    ");
			sender.sendMessage(pre + ChatColor.GOLD + "/shop buy <id | name> <anzahl>      ");
			sender.sendMessage(pre + ChatColor.GOLD + "/shop sell <id | name> <anzahl>     ");
			sender.sendMessage(pre + ChatColor.GOLD + "/shop info <id | name>              ");
			sender.sendMessage(pre + ChatColor.GREEN + "---------------------------------- ");
			return true;
		} else if (args[0].equalsIgnoreCase("version")) {
			sender.sendMessage(pre + ChatColor.GREEN + "-------------  " + pre + "-------------");
			sender.sendMessage(pre + ChatColor.GOLD + "Dieses Plugin ist entwickelt von " + ChatColor.DARK_RED + "PluginAuthor");
			sender.sendMessage(pre + ChatColor.GOLD + "Plugin Version: " + plugin.getDescription().getVersion());
			sender.sendMessage(pre + ChatColor.GOLD + "                   -> Free download <-       ");
			sender.sendMessage(pre + ChatColor.BLUE + "http://commandshop.example/");
			sender.sendMessage(pre + ChatColor.GREEN + "-------------------------------------- ");
			return true;
		} else if (args[0].equalsIgnoreCase("buy")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(pre + ChatColor.RED + "Nur als Spieler möglich!");
				return true;
			} else if (!sender.hasPermission("shop.buy")) {
				sender.sendMessage(pre + ChatColor.RED + "Keine Rechte!");
				return true;
			} else if (args.length == 1 || args.length > 3) {
				sender.sendMessage(pre + ChatColor.RED + "/shop buy <id | name> <anzahl>");
				return true;
			}
			Player p = (Player) sender;
			if (args.length == 2) {
				int itemID = new GetItemIDByName().getItemID(args[1]);
				if (itemID == -1) {
					sender.sendMessage(pre + ChatColor.RED + "Unbekanntes Item");
					return true;
				}
				// The entry is first read as a string, so a missing key (null) and the text
				// markers "locked" and "only-item" are caught before the value is read as a
				// number.
				String pricetest = pricelist.getString("PriceList." + itemID);
				if (pricetest == null) {
					sender.sendMessage(pre + ChatColor.RED + "Falsch konfigurtirter Preis für Item: " + itemID);
					return true;
				} else if (pricetest.equalsIgnoreCase("locked")) {
					sender.sendMessage(pre + ChatColor.RED + "Dieses Item ist gesperrt!");
					return true;
				} else if (pricetest.equalsIgnoreCase("only-item")) {
					sender.sendMessage(pre + ChatColor.RED + "Nur als Item verfügbar, nicht als Block!");
					return true;
				}
				// Unit price for exactly one item, since this branch always buys one.
				double price = pricelist.getDouble("PriceList." + itemID);
				// The balance is checked before anything is added, so a buyer who is short of
				// money never receives items.
				if (plugin.econ.getBalance(ecouser) < price) {
					sender.sendMessage(pre + ChatColor.RED + "Nicht genug Geld!");
					return true;
				}
				// addItem returns the items that did not fit; for a single item a non-empty result
				// means nothing was added, so the purchase is aborted without charging.
				if (!p.getInventory().addItem(new ItemStack(itemID, 1)).isEmpty()) {
					sender.sendMessage(pre + ChatColor.RED + "Dein Inventar ist voll!");
					return true;
				}
				// Money is withdrawn only after the item is safely in the inventory.
				plugin.econ.withdrawPlayer(ecouser, price);
				p.sendMessage(pre + "Du hast ein " + args[1] + " für " + plugin.econ.format(price) + " gekauft.");
				return true;
			} else if (args.length == 3) {
				int itemID = new GetItemIDByName().getItemID(args[1]);
				int amount = 1;
				try {
					amount = Integer.parseInt(args[2]);
				} catch (NumberFormatException e) {
					sender.sendMessage(pre + ChatColor.RED + args[2] + " ist keine gültige Zahl!");
					return true;
				}
				// Zero and negative amounts are rejected here, so later price arithmetic always
				// works with a positive count.
				if (amount < 1) {
					sender.sendMessage(pre + ChatColor.RED + args[2] + " ist keine gültige Zahl!");
					return true;
				}

				if (itemID == -1) {
					sender.sendMessage(pre + ChatColor.RED + "Unbekanntes Item");
					return true;
				}
				String pricetest = pricelist.getString("PriceList." + itemID);
				if (pricetest == null) {
					sender.sendMessage(pre + ChatColor.RED + "Falsch konfigurtirter Preis für Item: " + itemID);
					return true;
				} else if (pricetest.equalsIgnoreCase("locked")) {
					sender.sendMessage(pre + ChatColor.RED + "Dieses Item ist gesperrt!");
					return true;
				} else if (pricetest.equalsIgnoreCase("only-item")) {
					sender.sendMessage(pre + ChatColor.RED + "Nur als Item verfügbar, nicht als Block!");
					return true;
				} else if (amount > 320) {
					sender.sendMessage(pre + ChatColor.RED + "Du kannst nicht soviel auf einmal kaufen");
					amount = 320;
				}
				// Total cost is unit price times amount; for example 2.5 per item times 10 gives
				// 25.0.
				double price = pricelist.getDouble("PriceList." + itemID) * amount;
				if (plugin.econ.getBalance(ecouser) < price) {
					sender.sendMessage(pre + ChatColor.RED + "Nicht genug Geld!");
					return true;
				}
				// Nur was ins Inventar passt, wird bezahlt
				for (ItemStack left : p.getInventory().addItem(new ItemStack(itemID, amount)).values()) {
					price = price / amount * (amount - left.getAmount());
					amount -= left.getAmount();
				}
				// Withdraws the possibly reduced price, and the message reports the reduced
				// amount.
				plugin.econ.withdrawPlayer(ecouser, price);
				p.sendMessage(pre + "Du hast " + amount + " " + args[1] + " für " + plugin.econ.format(price) + " gekauft.");
				return true;
			}
			return false;
		} else if (args[0].equalsIgnoreCase("sell")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage(pre + ChatColor.RED + "Nur als Spieler möglich!");
				return true;
			} else if (!sender.hasPermission("shop.sell")) {
				sender.sendMessage(pre + ChatColor.RED + "Keine Rechte!");
				return true;
			} else if (args.length == 1 || args.length > 3) {
				sender.sendMessage(pre + ChatColor.RED + "/shop sell <id | name> <anzahl>");
				return true;
			}
			Player p = (Player) sender;
			if (args.length == 2) {
				int itemID = new GetItemIDByName().getItemID(args[1]);
				if (itemID == -1) {
					sender.sendMessage(pre + ChatColor.RED + "Unbekanntes Item");
					return true;
				}
				String pricetest = pricelist.getString("PriceList." + itemID);
				if (pricetest == null) {
					sender.sendMessage(pre + ChatColor.RED + "Falsch konfigurtirter Preis für Item: " + itemID);
					return true;
				} else if (pricetest.equalsIgnoreCase("locked")) {
					sender.sendMessage(pre + ChatColor.RED + "Dieses Item ist gespert, wenn du denkst es ist ein Fehler frag einen admin");
					return true;
				}
				// The sell price is half the list price; a list price of 10.0 pays out 5.0.
				double price = (pricelist.getDouble("PriceList." + itemID)) / 2;
				// containsAtLeast counts matching items across all stacks, so the item does not
				// need to sit in one slot.
				if (!(p.getInventory().containsAtLeast(new ItemStack(itemID, 1), 1))) {
					sender.sendMessage(pre + ChatColor.RED + "Du hast kein: " + itemID);
					return true;
				}
				// The item is removed before the deposit, so payment follows the removal.
				p.getInventory().removeItem(new ItemStack(itemID, 1));
				plugin.econ.depositPlayer(ecouser, price);
				p.sendMessage(pre + "Du hast ein " + args[1] + " für " + plugin.econ.format(price) + " verkauft.");
				return true;

			} else if (args.length == 3) {
				int itemID = new GetItemIDByName().getItemID(args[1]);
				int amount = -1;
				try {
					amount = Integer.parseInt(args[2]);
				} catch (NumberFormatException e) {
					sender.sendMessage(pre + ChatColor.RED + args[2] + " ist keine gültige Zahl!");
					return true;
				}
				if (amount < 1) {
					sender.sendMessage(pre + ChatColor.RED + args[2] + " ist keine gültige Zahl!");
					return true;
				}
				if (itemID == -1) {
					sender.sendMessage(pre + ChatColor.RED + "Unbekanntes Item");
					return true;
				}
				String pricetest = pricelist.getString("PriceList." + itemID);
				// Calling equalsIgnoreCase on the constant tolerates a null entry, which then
				// falls through to the null check on the next branch.
				if ("locked".equalsIgnoreCase(pricetest)) {
					sender.sendMessage(pre + ChatColor.RED + "Dieses Item ist gespert, wenn du denkst es ist ein Fehler frag einen admin");
					return true;
				} else if (pricetest == null) {
					sender.sendMessage(pre + ChatColor.RED + "Falsch konfigurtirter Preis für Item: " + itemID);
					return true;
				}
				// Ownership of the full amount is checked first, so a partial sale never happens.
				if (!(p.getInventory().containsAtLeast(new ItemStack(itemID, 1), amount))) {
					sender.sendMessage(pre + ChatColor.RED + "Du hast nicht genug " + itemID);
					return true;
				}
				// Payout is half of unit price times amount; for example 4.0 * 6 / 2 = 12.0.
				double price = ((pricelist.getDouble("PriceList." + itemID) * amount) / 2);
				// Removes the whole requested amount, which the previous check guaranteed is
				// present.
				p.getInventory().removeItem(new ItemStack(itemID, amount));
				plugin.econ.depositPlayer(ecouser, price);
				p.sendMessage(pre + "Du hast " + amount + " " + args[1] + " für " + plugin.econ.format(price) + " verkauft.");
				return true;
			}
			return false;
		} else if (args[0].equalsIgnoreCase("info")) {
			if (!sender.hasPermission("shop.info")) {
				sender.sendMessage(pre + ChatColor.RED + "Keine Rechte!");
				return true;
			} else if (args.length == 2) {
				int itemID = new GetItemIDByName().getItemID(args[1]);
				if (itemID == -1) {
					sender.sendMessage(pre + ChatColor.RED + "Unbekanntes Item");
					return true;
				}
				String pricetest = pricelist.getString("PriceList." + itemID);
				if (pricetest == null) {
					sender.sendMessage(pre + ChatColor.RED + "Falsch konfigurtirter Preis für Item: " + itemID);
					return true;
				}
				// Shows the unit buy price and half of it as the sell price, the same split that
				// buy and sell apply.
				double pricebuy = (pricelist.getDouble("PriceList." + itemID));
				double pricesell = (pricelist.getDouble("PriceList." + itemID)) / 2;
				sender.sendMessage(pre + ChatColor.GREEN + " " + args[1] + " kostet " + ChatColor.WHITE + plugin.econ.format(pricebuy) + ChatColor.GREEN + " um es zu kaufen.");
				sender.sendMessage(pre + ChatColor.GREEN + " " + args[1] + " bringt " + ChatColor.WHITE + plugin.econ.format(pricesell) + ChatColor.GREEN + " ein, wenn du es verkaufst.");
				return true;
			} else if (args.length == 3) {
				int itemID = new GetItemIDByName().getItemID(args[1]);
				int amount = 64;
				if (itemID == -1) {
					sender.sendMessage(pre + ChatColor.RED + "Unbekanntes Item");
					return true;
				}
				// The amount only scales the displayed prices here; nothing is charged, and no
				// lower bound is checked.
				try {
					amount = Integer.parseInt(args[2]);
				} catch (NumberFormatException e) {
					sender.sendMessage(pre + ChatColor.RED + args[2] + " ist keine gültige Zahl!");
					return true;
				}
				String pricetest = pricelist.getString("PriceList." + itemID);
				if (pricetest == null) {
					sender.sendMessage(pre + ChatColor.RED + "Falsch konfigurtirter Preis für Item: " + itemID);
					return true;
				}
				// Both totals scale linearly; 64 items at 1.5 show 96.0 to buy and 48.0 to sell.
				double pricebuy = (pricelist.getDouble("PriceList." + itemID) * amount);
				double pricesell = (pricelist.getDouble("PriceList." + itemID) * amount) / 2;
				sender.sendMessage(pre + ChatColor.GOLD + amount + ChatColor.GREEN + " " + args[1] + " kosten " + ChatColor.WHITE + plugin.econ.format(pricebuy) + ChatColor.GREEN + " um sie zu kaufen.");
				sender.sendMessage(pre + ChatColor.GOLD + amount + ChatColor.GREEN + " " + args[1] + " bringen " + ChatColor.WHITE + plugin.econ.format(pricesell) + ChatColor.GREEN + " ein, wenn du sie verkaufst.");
				return true;
			} else {
				sender.sendMessage(pre + ChatColor.RED + "/shop info <id | name> <anzahl>");
				return true;
			}
		} else {
			sender.sendMessage(pre + ChatColor.RED + "Unbekannter Befehl!");
			sender.sendMessage(pre + ChatColor.RED + "Gib " + ChatColor.WHITE + "/shop" + ChatColor.RED + " ein für Hilfe.");
			sender.sendMessage(pre + ChatColor.RED + "oder /shop version");
			return true;
		}
	}
}
