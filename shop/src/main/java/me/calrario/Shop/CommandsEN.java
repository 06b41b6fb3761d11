/*
 * Answers the shop command. With no arguments it prints usage, the first argument picks the
 * version, buy, sell or info sub-command, and anything else gets an unknown-command hint. Each
 * call reloads pricelist.yml from the plugin's data folder and reads the price stored under
 * "PriceList.<item id>". GetItemIDByName turns the typed name or id into a numeric id, where -1
 * means unknown. Buying withdraws the listed price per item from the economy held by the plugin,
 * selling deposits half of it, and info only reports both figures.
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

public class CommandsEN
  implements CommandExecutor
{
  /**
   * Owning plugin, used for its data folder, its description version and its econ object, which
   * every money operation goes through.
   */
  private Shop plugin;

  public CommandsEN(Shop shop)
  {
    this.plugin = shop;
  }

  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // Chat prefix put in front of every reply; it ends in green so plain text after it shows green
    // unless another colour follows.
    String pre = ChatColor.YELLOW + "[" + ChatColor.DARK_GREEN + "Shop" + ChatColor.YELLOW + "]  " + ChatColor.GREEN;
    // The price list is read from disk on every command, so edits to pricelist.yml apply to the
    // next command without a reload.
    File pricelistfile = new File(this.plugin.getDataFolder(), "pricelist.yml");
    FileConfiguration pricelist = YamlConfiguration.loadConfiguration(pricelistfile);

    // The sender's name is the account key for every balance, withdraw and deposit call below.
    String ecouser = sender.getName();
    // Only an empty argument list shows help. Every later branch reads args[0], which relies on
    // this return having caught the empty case.
    if ((cmd.getName().equalsIgnoreCase("shop")) && (args.length == 0))
    {
      sender.sendMessage(pre + ChatColor.GREEN + "-----------  " + pre + "-----------");
      sender.sendMessage(pre + ChatColor.GOLD + "This is the Command-Shop Plugin     ");
      sender.sendMessage(pre + ChatColor.GOLD + "/shop buy <id | name> <amount>      ");
      sender.sendMessage(pre + ChatColor.GOLD + "/shop sell <id | name> <amount>     ");
      sender.sendMessage(pre + ChatColor.GREEN + "---------------------------------- ");
      return true;
    }
    if (args[0].equalsIgnoreCase("version"))
    {
      sender.sendMessage(pre + ChatColor.GREEN + "-------------  " + pre + "-------------");
      sender.sendMessage(pre + ChatColor.GOLD + "This Plugin is developt from " + ChatColor.DARK_RED + "Alex Example");
      sender.sendMessage(pre + ChatColor.GOLD + "Plugin Version: " + this.plugin.getDescription().getVersion());
      sender.sendMessage(pre + ChatColor.GOLD + "                   -> Free download <-       ");
      sender.sendMessage(pre + ChatColor.BLUE + "http://shop-plugin.example/");
      sender.sendMessage(pre + ChatColor.GREEN + "-------------------------------------- ");
      return true;
    }

    if (args[0].equalsIgnoreCase("buy"))
    {
      if (!(sender instanceof Player))
      {
        sender.sendMessage(pre + ChatColor.RED + "Only as Player!");
        return true;
      }
      if (!sender.hasPermission("shop.buy"))
      {
        sender.sendMessage(pre + ChatColor.RED + "No permissions!");
        return true;
      }
      // Only two or three arguments get through: the item, and optionally an amount.
      if ((args.length == 1) || (args.length > 3))
      {
        sender.sendMessage(pre + ChatColor.RED + "/shop buy <id | name> <amount>");
        return true;
      }
      Player p = (Player)sender;
      if (args.length == 2)
      {
        // The lookup result is checked against -1 before the price list is consulted.
        int itemID = new GetItemIDByName().getItemID(args[1]);
        if (itemID == -1) {
          sender.sendMessage(pre + ChatColor.RED + "Unknow Item");
          return true;
        }
        // A missing entry gives null here. The entry may hold a number or one of the words checked
        // next, so it is first read as a string.
        String pricetest = pricelist.getString("PriceList." + itemID);
        if (pricetest == null)
        {
          sender.sendMessage(pre + ChatColor.RED + "Wrong price for: " + itemID);
          return true;
        }
        if (pricetest.equalsIgnoreCase("locked"))
        {
          sender.sendMessage(pre + ChatColor.RED + "This Item is locked!");
          return true;
        }
        if (pricetest.equalsIgnoreCase("only-item"))
        {
          sender.sendMessage(pre + ChatColor.RED + "Available only as an item, not as block!");
          return true;
        }

        double price = pricelist.getDouble("PriceList." + itemID);
        // The balance is checked before the item is added, so a player who cannot pay never
        // receives the item.
        if (this.plugin.econ.getBalance(ecouser) < price)
        {
          sender.sendMessage(pre + ChatColor.RED + "Not enough money!");
          return true;
        }

        // addItem returns the stacks that did not fit. For a single item, any leftover means
        // nothing was added, so nothing is charged.
        if (!p.getInventory().addItem(new ItemStack(itemID, 1)).isEmpty())
        {
          sender.sendMessage(pre + ChatColor.RED + "Your inventory is full!");
          return true;
        }
        // Money is taken only after the item is in the inventory.
        this.plugin.econ.withdrawPlayer(ecouser, price);
        p.sendMessage(pre + "You buy one " + args[1] + " for " + this.plugin.econ.format(price));
        return true;
      }
      if (args.length == 3)
      {
        int itemID = new GetItemIDByName().getItemID(args[1]);
        // This starting value is always replaced by the parsed number or abandoned by the early
        // return.
        int amount = 1;
        try {
          amount = Integer.parseInt(args[2]);
        }
        catch (NumberFormatException e)
        {
          sender.sendMessage(pre + ChatColor.RED + args[2] + " isn't a number!");
          return true;
        }
        if (amount < 1)
        {
          sender.sendMessage(pre + ChatColor.RED + "The amount must be at least 1!");
          return true;
        }
        if (itemID == -1) {
          sender.sendMessage(pre + ChatColor.RED + "Unknow Item");
          return true;
        }
        String pricetest = pricelist.getString("PriceList." + itemID);
        if (pricetest == null)
        {
          sender.sendMessage(pre + ChatColor.RED + "Wrong price for: " + itemID);
          return true;
        }
        if (pricetest.equalsIgnoreCase("locked"))
        {
          sender.sendMessage(pre + ChatColor.RED + "This Item is locked!");
          return true;
        }
        if (pricetest.equalsIgnoreCase("only-item"))
        {
          sender.sendMessage(pre + ChatColor.RED + "Available only as an item, not as block!");
          return true;
        }

        // Larger requests are cut rather than refused: asking for 500 sends the warning and then
        // buys 320.
        if (amount > 320) {
          sender.sendMessage(pre + ChatColor.RED + "You can't buy so much at one time!");
          amount = 320;
        }

        // Total cost for the whole amount, e.g. 2.5 per item times 320 gives 800.
        double price = pricelist.getDouble("PriceList." + itemID) * amount;
        if (this.plugin.econ.getBalance(ecouser) < price)
        {
          sender.sendMessage(pre + ChatColor.RED + "Not enough money!");
          return true;
        }

        // Only the items that fit in the inventory are paid for
        for (ItemStack left : p.getInventory().addItem(new ItemStack(itemID, amount)).values())
        {
          // Scales the charge to the part that fit. For 100 items costing 1000 with 36 left over,
          // the price becomes 1000 / 100 * 64 = 640 and the amount becomes 64. Items that did not
          // fit are not charged.
          price = price / amount * (amount - left.getAmount());
          amount -= left.getAmount();
        }
        // The balance check used the full price, and the charge here can only be equal or lower.
        this.plugin.econ.withdrawPlayer(ecouser, price);
        // The reported amount is the number actually added, after the leftover deduction.
        p.sendMessage(pre + "You buy " + amount + " " + args[1] + " for " + this.plugin.econ.format(price));
        return true;
      }

      return false;
    }

    if (args[0].equalsIgnoreCase("sell"))
    {
      if (!(sender instanceof Player))
      {
        sender.sendMessage(pre + ChatColor.RED + "Only as Player!");
        return true;
      }
      if (!sender.hasPermission("shop.sell"))
      {
        sender.sendMessage(pre + ChatColor.RED + "No permissions!");
        return true;
      }
      // Same argument rule as buy: an item and an optional amount.
      if ((args.length == 1) || (args.length > 3))
      {
        sender.sendMessage(pre + ChatColor.RED + "/shop sell <id | name> <amount>");
        return true;
      }

      Player p = (Player)sender;
      if (args.length == 2)
      {
        // Single-item sale: same lookup and price checks as buying, but without the only-item
        // check.
        int itemID = new GetItemIDByName().getItemID(args[1]);
        if (itemID == -1) {
          sender.sendMessage(pre + ChatColor.RED + "Unknow Item");
          return true;
        }

        String pricetest = pricelist.getString("PriceList." + itemID);
        if (pricetest == null)
        {
          sender.sendMessage(pre + ChatColor.RED + "Wrong price for: " + itemID);
          return true;
        }
        if (pricetest.equalsIgnoreCase("locked"))
        {
          sender.sendMessage(pre + ChatColor.RED + "This Item is locked!");
          return true;
        }
        // Selling pays half of the buy price
        double price = pricelist.getDouble("PriceList." + itemID) / 2.0D;
        // containsAtLeast counts matching items across all stacks, so one item anywhere in the
        // inventory is enough.
        if (!p.getInventory().containsAtLeast(new ItemStack(itemID, 1), 1))
        {
          sender.sendMessage(pre + ChatColor.RED + "You have no: " + itemID);
          return true;
        }

        // The item is removed before the payment is made.
        p.getInventory().removeItem(new ItemStack(itemID, 1));
        this.plugin.econ.depositPlayer(ecouser, price);
        p.sendMessage(pre + "You sell one " + args[1] + " for " + this.plugin.econ.format(price));
        return true;
      }
      if (args.length == 3)
      {
        int itemID = new GetItemIDByName().getItemID(args[1]);
        // Placeholder only; a failed parse returns before it is used, and a parsed value below 1
        // is rejected.
        int amount = -1;
        try {
          amount = Integer.parseInt(args[2]);
        }
        catch (NumberFormatException e)
        {
          sender.sendMessage(pre + ChatColor.RED + args[2] + " isn't a number!");
          return true;
        }
        if (amount < 1)
        {
          sender.sendMessage(pre + ChatColor.RED + "The amount must be at least 1!");
          return true;
        }
        if (itemID == -1) {
          sender.sendMessage(pre + ChatColor.RED + "Unknow Item");
          return true;
        }
        String pricetest = pricelist.getString("PriceList." + itemID);
        // The constant is on the left, so a null entry gives false here instead of throwing, and
        // the null case is reported just after.
        if ("locked".equalsIgnoreCase(pricetest))
        {
          sender.sendMessage(pre + ChatColor.RED + "This Item is locked!");
          return true;
        }
        if (pricetest == null)
        {
          sender.sendMessage(pre + ChatColor.RED + "Wrong price for: " + itemID);
          return true;
        }
        // Checks the full requested count across stacks, so a sale is all or nothing.
        if (!p.getInventory().containsAtLeast(new ItemStack(itemID, 1), amount))
        {
          sender.sendMessage(pre + ChatColor.RED + "You haven't enough " + itemID);
          return true;
        }
        // Half of the buy total, e.g. 10 per item times 5 items gives 50 / 2 = 25.
        double price = pricelist.getDouble("PriceList." + itemID) * amount / 2.0D;

        // removeItem takes the amount across several stacks if needed; the check above ensures
        // there are enough.
        p.getInventory().removeItem(new ItemStack(itemID, amount));
        this.plugin.econ.depositPlayer(ecouser, price);
        p.sendMessage(pre + "You sell " + amount + " " + args[1] + " for " + this.plugin.econ.format(price));
        return true;
      }

      return false;
    }

    // Unlike buy and sell there is no Player check, so the console can also ask for prices.
    if (args[0].equalsIgnoreCase("info"))
    {
      if (!sender.hasPermission("shop.info"))
      {
        sender.sendMessage(pre + ChatColor.RED + "No permissions!");
        return true;
      }

      if (args.length == 2)
      {
        int itemID = new GetItemIDByName().getItemID(args[1]);

        if (itemID == -1) {
          sender.sendMessage(pre + ChatColor.RED + "Unknow Item");
          return true;
        }
        String pricetest = pricelist.getString("PriceList." + itemID);
        if (pricetest == null)
        {
          sender.sendMessage(pre + ChatColor.RED + "Wrong price for:  " + itemID);
          return true;
        }

        // Both figures come from the same entry, and the sell figure is half of the buy figure.
        double pricebuy = pricelist.getDouble("PriceList." + itemID);
        double pricesell = pricelist.getDouble("PriceList." + itemID) / 2.0D;
        sender.sendMessage(pre + ChatColor.GREEN + " " + args[1] + " costs " + ChatColor.WHITE + this.plugin.econ.format(pricebuy) + ChatColor.GREEN + " to buy it.");
        sender.sendMessage(pre + ChatColor.GREEN + " " + args[1] + " brings " + ChatColor.WHITE + this.plugin.econ.format(pricesell) + ChatColor.GREEN + " if you sell it.");
        return true;
      }

      if (args.length == 3)
      {
        int itemID = new GetItemIDByName().getItemID(args[1]);
        // Overwritten by the parsed amount; a failed parse returns before this default is shown.
        int amount = 64;

        if (itemID == -1) {
          sender.sendMessage(pre + ChatColor.RED + "Unknow Item");
          return true;
        }
        try {
          amount = Integer.parseInt(args[2]);
        } catch (NumberFormatException e) {
          sender.sendMessage(pre + ChatColor.RED + args[2] + " isn't a number!");
          return true;
        }

        String pricetest = pricelist.getString("PriceList." + itemID);
        if (pricetest == null)
        {
          sender.sendMessage(pre + ChatColor.RED + "Wrong price for: " + itemID);
          return true;
        }

        // The amount is not limited here, so zero or negative numbers are just multiplied into the
        // shown prices.
        double pricebuy = pricelist.getDouble("PriceList." + itemID) * amount;
        double pricesell = pricelist.getDouble("PriceList." + itemID) * amount / 2.0D;
        sender.sendMessage(pre + ChatColor.GOLD + amount + ChatColor.GREEN + " " + args[1] + " costs " + ChatColor.WHITE + this.plugin.econ.format(pricebuy) + ChatColor.GREEN + " to buy it.");
        sender.sendMessage(pre + ChatColor.GOLD + amount + ChatColor.GREEN + " " + args[1] + " brings " + ChatColor.WHITE + this.plugin.econ.format(pricesell) + ChatColor.GREEN + " if you sell it.");
        return true;
      }

      // Reached when info has only one argument or more than three.
      sender.sendMessage(pre + ChatColor.RED + "/shop info <id | name> <amount>");
      return true;
    }

    // Any first argument that matches no sub-command ends here, and the reply points to help and
    // version.
    sender.sendMessage(pre + ChatColor.RED + "Unknow Command!");
    sender.sendMessage(pre + ChatColor.RED + ChatColor.WHITE + "/shop" + ChatColor.RED + " for help.");
    sender.sendMessage(pre + ChatColor.RED + "or /shop version");

    return true;
  }
}
