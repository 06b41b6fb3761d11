/*
 * Shows a player the buy and sell price of an item for the shop info command, either per item (two
 * arguments) or for a given amount (three arguments). Both branches resolve the item the same way
 * and read prices from pricelist.yml, which is reloaded on each call. The buy price comes from a
 * buy entry or the plain entry. The sell price comes from a sell entry, or is half the plain entry
 * when only that exists. Locked, only-item, missing or unparsable prices stop with a message
 * before either line is sent.
 */
package me.calrario.mathutensil;

import java.io.File;

import me.calrario.shop.GetItemIDByName;
import me.calrario.shop.MsgBuilder;
import me.calrario.shop.Shop;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class InfoUtensil
{
    /**
     * Set from the constructor argument; the price lines format money through its econ field.
     */
    private Shop plugin;

    public InfoUtensil(final CommandSender sender, final Command cmd, final String label, final String[] args,
            final Shop plugin)
    {
        this.plugin = plugin;

        File pricelistfile = new File(plugin.getDataFolder(), "pricelist.yml");
        FileConfiguration pricelist = YamlConfiguration.loadConfiguration(pricelistfile);

        // The sender must be a Player, since the hand lookup and the replies use it.
        Player p = (Player) sender;
        String pre = MsgBuilder.pre;
        String unknow = ChatColor.RED + MsgBuilder.unknow;
        String wrongp = ChatColor.RED + MsgBuilder.wrongp;
        String nocheck = ChatColor.RED + MsgBuilder.nocheck;
        String nonum = ChatColor.RED + MsgBuilder.nonum;
        String info1 = MsgBuilder.info1;
        String info2 = MsgBuilder.info2;
        String info3 = MsgBuilder.info3;
        String info4 = MsgBuilder.info4;

        // args[0], the subcommand word, is not read; args[1] is a name, an ID or hand.
        if (args.length == 2)
        {
            String preitem = "nothing";
            String idname = unknow;
            // hand is replaced by the held item's numeric ID, without its data value.
            if (args[1].equalsIgnoreCase("hand"))
            {
                preitem = "" + p.getItemInHand().getType().getId();
                // Writing the ID back into args also changes the caller's array.
                args[1] = preitem;
            }
            else
            {
                preitem = args[1];
            }

            // A result of -1 from the lookup is treated as an unknown item.
            int itemID = new GetItemIDByName().getItemID(args[1]);

            if (itemID == -1)
            {
                sender.sendMessage(pre + unknow);
                return;
            }
            idname = "" + Material.matchMaterial("" + itemID);
            idname = idname.toLowerCase().replace("_", " ");

            /////////////////Buy//////////////////
            double intpricebuy = -1;
            String pricebuy = null;
            try
            {
                // The buy price prefers PriceList.<id>.buy and falls back to the plain
                // PriceList.<id> value.
                pricebuy = pricelist.getString("PriceList." + itemID + ".buy");
                if (pricebuy == null)
                {
                    pricebuy = pricelist.getString("PriceList." + itemID);
                    if (pricebuy == null)
                    {
                        throw new NumberFormatException();
                    }
                }

                // A locked or only-item buy entry stops the whole report, so no sell price is
                // shown either.
                if (pricebuy.equalsIgnoreCase("locked"))
                {
                    sender.sendMessage(pre + nocheck);
                    return;
                }

                if (pricebuy.equalsIgnoreCase("only-item"))
                {
                    sender.sendMessage(pre + nocheck);
                    return;
                }

                // The buy price must parse as a double, so a plain value of 10 becomes 10.0.
                intpricebuy = Double.parseDouble(pricebuy);

            }
            catch (NumberFormatException e)
            {
                sender.sendMessage(pre + wrongp + idname);
                return;
            }
            //////////////////Sell////////////////////
            double intpricesell = -1;
            // Records that the sell price came from the plain entry rather than from a sell entry.
            Boolean norm = false;
            String pricesell = null;
            try
            {
                // A sell entry of 3 shows 3.0, while a plain entry of 10 with no sell entry shows
                // 5.0.
                pricesell = pricelist
                        .getString("PriceList." + itemID + ".sell");
                if (pricesell == null)
                {
                    pricesell = pricelist.getString("PriceList." + itemID);
                    if (pricesell == null)
                    {
                        throw new NumberFormatException();
                    }
                    norm = true;
                }

                if (pricesell.equalsIgnoreCase("locked"))
                {
                    sender.sendMessage(pre + nocheck);
                    return;
                }

                if (pricesell.equalsIgnoreCase("only-item"))
                {
                    sender.sendMessage(pre + nocheck);
                    return;
                }

                intpricesell = Double.parseDouble(pricesell);

                // a plain price entry sells for half of it
                if (norm)
                {
                    intpricesell = intpricesell / 2;
                }
            }
            catch (NumberFormatException e)
            {
                sender.sendMessage(pre + wrongp + idname);
                return;
            }

            // Each line names the item and formats the price in the economy's own money format.
            p.sendMessage(pre + ChatColor.YELLOW + idname + ChatColor.GREEN + info1 + ChatColor.GOLD + plugin.econ.format(intpricebuy) + ChatColor.GREEN + info2);

            p.sendMessage(pre + ChatColor.YELLOW + idname + ChatColor.GREEN + info3 + ChatColor.GOLD + plugin.econ.format(intpricesell) + ChatColor.GREEN + info4);
        }
        else if (args.length == 3)
        {
            String preitem = "nothing";
            String idname = unknow;
            if (args[1].equalsIgnoreCase("hand"))
            {
                preitem = "" + p.getItemInHand().getType().getId();
                args[1] = preitem;
            }
            else
            {
                preitem = args[1];
            }

            // Here the ID is looked up before the amount is parsed, but an amount error is
            // reported first, and the unknown-item check comes after it.
            int itemID = new GetItemIDByName().getItemID(args[1]);
            // The starting 64 is always replaced, or the method returns. Any integer, including 0
            // or a negative, is accepted as the amount.
            int amount = 64;
            try
            {
                amount = Integer.parseInt(args[2]);
            }
            catch (NumberFormatException e)
            {
                sender.sendMessage(pre + ChatColor.RED + args[2] + nonum);
                return;
            }

            if (itemID == -1)
            {
                sender.sendMessage(pre + unknow);
                return;
            }
            idname = "" + Material.matchMaterial("" + itemID);
            idname = idname.toLowerCase().replace("_", " ");

            /////////////////Buy//////////////////
            double intpricebuy = -1;
            String pricebuy = null;
            try
            {
                pricebuy = pricelist.getString("PriceList." + itemID + ".buy");
                if (pricebuy == null)
                {
                    pricebuy = pricelist.getString("PriceList." + itemID);
                    if (pricebuy == null)
                    {
                        throw new NumberFormatException();
                    }
                }

                // As in the two-argument branch, a locked or only-item buy entry ends the report
                // with the cannot-check message.
                if (pricebuy.equalsIgnoreCase("locked"))
                {
                    sender.sendMessage(pre + nocheck);
                    return;
                }

                if (pricebuy.equalsIgnoreCase("only-item"))
                {
                    sender.sendMessage(pre + nocheck);
                    return;
                }
                
                intpricebuy = Double.parseDouble(pricebuy);
            }
            catch (NumberFormatException e)
            {
                sender.sendMessage(pre + wrongp + idname);
                return;
            }
            //////////////////Sell////////////////////
            double intpricesell = -1;
            Boolean norm = false;
            String pricesell = null;
            try
            {
                pricesell = pricelist
                        .getString("PriceList." + itemID + ".sell");
                if (pricesell == null)
                {
                    pricesell = pricelist.getString("PriceList." + itemID);
                    if (pricesell == null)
                    {
                        throw new NumberFormatException();
                    }
                    norm = true;
                }

                if (pricesell.equalsIgnoreCase("locked"))
                {
                    sender.sendMessage(pre + nocheck);
                    return;
                }

                if (pricesell.equalsIgnoreCase("only-item"))
                {
                    sender.sendMessage(pre + nocheck);
                    return;
                }
                
                intpricesell = Double.parseDouble(pricesell);

                // a plain price entry sells for half of it
                if (norm)
                {
                    intpricesell = intpricesell / 2;
                }
            }
            catch (NumberFormatException e)
            {
                sender.sendMessage(pre + wrongp + idname);
                return;
            }

            // Totals are the unit price times the amount; for example, 16 items at a plain price
            // of 10 show a buy total of 160.0 and a sell total of 80.0.
            p.sendMessage(pre + ChatColor.AQUA + amount + ChatColor.YELLOW + idname + ChatColor.GREEN + info1 + ChatColor.GOLD + plugin.econ.format(intpricebuy * amount) + ChatColor.GREEN + info2);

            p.sendMessage(pre + ChatColor.AQUA + amount + ChatColor.YELLOW + idname + ChatColor.GREEN + info3 + ChatColor.GOLD + plugin.econ.format(intpricesell * amount) + ChatColor.GREEN + info4);
        }
        else
        {
            // Any argument count other than 2 or 3 gets the usage hint.
            sender.sendMessage(pre + ChatColor.RED + "/shop info <name |ID> <amount>      ");
            return;
        }
    }
}
