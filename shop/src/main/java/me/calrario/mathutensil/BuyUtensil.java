/*
 * Carries out one purchase inside its constructor, for both the shop command and buy signs. It
 * checks the arguments and resolves the item to a numeric ID; the item can be a name, an ID,
 * ID:data, or hand. It then reads the buy price from pricelist.yml, lets a sign price override it,
 * and checks the economy balance before adding items and withdrawing money. Each failure sends a
 * message and returns before the inventory or the balance is touched.
 */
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

public class BuyUtensil
{
    String pre = MsgBuilder.pre;

    public BuyUtensil(final CommandSender sender, final String[] args, final Shop plugin, final Double priceover)
    {
        File pricelistfile = new File(plugin.getDataFolder(), "pricelist.yml");
        FileConfiguration pricelist = YamlConfiguration.loadConfiguration(pricelistfile);

        final String ecouser = sender.getName();
        final String pre = MsgBuilder.pre;
        final String unknow = ChatColor.RED + MsgBuilder.unknow;
        final String wrongp = ChatColor.RED + MsgBuilder.wrongp;
        final String lock = ChatColor.RED + MsgBuilder.lock;
        final String onlyi = ChatColor.RED + MsgBuilder.onlyi;
        final String nomon = ChatColor.RED + MsgBuilder.nomon;
        final String nonum = ChatColor.RED + MsgBuilder.nonum;
        final String buy1 = MsgBuilder.buy1;
        final String buy2 = MsgBuilder.buy2;
        final String buy3 = MsgBuilder.buy3;

        // The sender must be a Player, because the hand lookup and the inventory below use it.
        // args[0], the subcommand word, is not read.
        Player p = (Player) sender;
        // With two arguments one item is bought; a third argument sets the amount, which must be a
        // positive integer.
        if (args.length != 3 && args.length != 2)
        {
            sender.sendMessage(pre + ChatColor.RED + "/shop buy <name |ID> <amount>");
            return;
        }

        int amount = 1;

        if (args.length == 3)
        {
            try
            {
                amount = Integer.parseInt(args[2]);
                if (amount <= 0)
                {
                    throw new NumberFormatException();
                }
            }
            catch (NumberFormatException e)
            {
                sender.sendMessage(pre + ChatColor.RED + args[2] + nonum);
                return;
            }
        }

        String idname = args[1];
        if (args[1].equalsIgnoreCase("hand"))
        {
            String idhand = "" + p.getItemInHand().getType().getId();
            byte metahand = p.getItemInHand().getData().getData();
            // hand is rewritten in args as ID:data from the held stack, so it follows the same
            // parsing as typed input.
            args[1] = idhand + ":" + metahand;
        }

        String[] parts = new String[2];

        // Without a colon, the data value is 0; a data part that is not a number also falls back
        // to 0 below.
        if (args[1].contains(":"))
        {
            parts = args[1].split(":");
        }
        else
        {
            parts[0] = args[1];
            parts[1] = "0";
        }

        int itemID = new GetItemIDByName().getItemID(parts[0]);

        if (itemID == -1)
        {
            sender.sendMessage(pre + unknow);
            return;
        }

        idname = "" + Material.matchMaterial("" + itemID);
        idname = idname.toLowerCase().replace("_", " ");

        int itemmetafin = 0;

        try
        {
            itemmetafin = Integer.parseInt(parts[1]);
        }
        catch (NumberFormatException e)
        {
        }

        double intprice = -1;
        String price = null;
        try
        {
            // Looks first for a buy entry and then for a plain PriceList.<id> value. Missing and
            // non-numeric prices both end in the wrong-price message.
            price = pricelist.getString("PriceList." + itemID + ".buy");
            if (price == null)
            {
                price = pricelist.getString("PriceList." + itemID);
                if (price == null)
                {
                    throw new NumberFormatException();
                }
            }

            if (price.equalsIgnoreCase("locked"))
            {
                sender.sendMessage(pre + lock);
                return;
            }

            if (price.equalsIgnoreCase("only-item"))
            {
                sender.sendMessage(pre + onlyi);
                return;
            }

            intprice = Double.parseDouble(price);

            // The sign price replaces the listed price only after the list entry has passed the
            // locked and only-item checks. So a sign cannot sell an item the list locks.
            if (priceover != null)
            {
                intprice = priceover;
            }

        }
        catch (NumberFormatException e)
        {
            sender.sendMessage(pre + wrongp + idname);
            return;
        }

        // items in this ID range are handed out without a data value
        if (itemID > 255 && itemID < 360)
        {
            itemmetafin = 0;
        }

        // The total cost is unit price times amount; for example, 2.5 for 4 items costs 10.0.
        intprice = intprice * amount;
        if (plugin.econ.getBalance(ecouser) < intprice)
        {
            sender.sendMessage(pre + nomon);
            return;
        }
        else
        {
            //Only the items that fit in the inventory are paid for
            for (ItemStack left : p.getInventory().addItem(new ItemStack(itemID, amount, (byte) itemmetafin)).values())
            {
                // addItem returns the stacks that did not fit. With 10.0 for 4 items and 1 left
                // over, the cost becomes 10.0 / 4 * 3 = 7.5, and the amount drops to 3.
                intprice = intprice / amount * (amount - left.getAmount());
                amount -= left.getAmount();
            }
            plugin.econ.withdrawPlayer(ecouser, intprice);
            p.sendMessage(pre + buy1 + ChatColor.AQUA + amount + " " + ChatColor.YELLOW + idname + ChatColor.GREEN + buy2 + ChatColor.GOLD + plugin.econ.format(intprice) + ChatColor.GREEN + buy3);
        }
    }
}
