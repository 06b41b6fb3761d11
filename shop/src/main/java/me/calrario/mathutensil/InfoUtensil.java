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
    private Shop plugin;

    public InfoUtensil(final CommandSender sender, final Command cmd, final String label, final String[] args,
            final Shop plugin)
    {
        this.plugin = plugin;

        File pricelistfile = new File(plugin.getDataFolder(), "pricelist.yml");
        FileConfiguration pricelist = YamlConfiguration.loadConfiguration(pricelistfile);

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

        if (args.length == 2)
        {
            String preitem = "nothing";
            String idname = unknow;
            if (args[1].equalsIgnoreCase("hand"))
            {
                preitem = new StringBuilder(String.valueOf(p.getItemInHand().getType().getId())).toString();
                args[1] = preitem;
            }
            else
            {
                preitem = args[1];
            }

            int itemID = new GetItemIDByName().getItemID(args[1]);

            if (itemID == -1)
            {
                sender.sendMessage(new StringBuilder(String.valueOf(pre))
                        .append(unknow)
                        .toString());
                return;
            }
            idname = new StringBuilder().append(Material.matchMaterial(new StringBuilder(String.valueOf(itemID))
                    .toString())).toString();
            idname = idname.toLowerCase().replace("_", " ");

            /////////////////Buy//////////////////
            double intpricebuy = -1;
            String pricebuy = null;
            try
            {
                pricebuy = pricelist.getString(new StringBuilder("PriceList.").append(itemID).append(".buy").toString());
                if (pricebuy == null)
                {
                    pricebuy = pricelist.getString(new StringBuilder("PriceList.").append(itemID).toString());
                    if (pricebuy == null)
                    {
                        throw new NumberFormatException();
                    }
                }

                if (pricebuy.equalsIgnoreCase("locked"))
                {
                    sender.sendMessage(new StringBuilder(String.valueOf(pre))
                            .append(nocheck)
                            .toString());
                    return;
                }

                if (pricebuy.equalsIgnoreCase("only-item"))
                {
                    sender.sendMessage(new StringBuilder(String.valueOf(pre))
                            .append(nocheck)
                            .toString());
                    return;
                }

                intpricebuy = Double.parseDouble(pricebuy);

            }
            catch (NumberFormatException e)
            {
                sender.sendMessage(new StringBuilder(String.valueOf(pre))
                        .append(wrongp)
                        .append(idname)
                        .toString());
                return;
            }
            //////////////////Sell////////////////////
            double intpricesell = -1;
            Boolean norm = false;
            String pricesell = null;
            try
            {
                pricesell = pricelist
                        .getString(new StringBuilder("PriceList.").append(itemID).append(".sell").toString());
                if (pricesell == null)
                {
                    pricesell = pricelist.getString(new StringBuilder("PriceList.").append(itemID).toString());
                    if (pricesell == null)
                    {
                        throw new NumberFormatException();
                    }
                    norm = true;
                }

                if (pricesell.equalsIgnoreCase("locked"))
                {
                    sender.sendMessage(new StringBuilder(String.valueOf(pre))
                            .append(nocheck)
                            .toString());
                    return;
                }

                if (pricesell.equalsIgnoreCase("only-item"))
                {
                    sender.sendMessage(new StringBuilder(String.valueOf(pre))
                            .append(nocheck)
                            .toString());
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
                sender.sendMessage(new StringBuilder(String.valueOf(pre))
                        .append(wrongp)
                        .append(idname)
                        .toString());
                return;
            }

            p.sendMessage(new StringBuilder(String.valueOf(pre))
                    .append(ChatColor.YELLOW)
                    .append(idname)
                    .append(ChatColor.GREEN)
                    .append(info1)
                    .append(ChatColor.GOLD)
                    .append(plugin.econ.format(intpricebuy))
                    .append(ChatColor.GREEN)
                    .append(info2)
                    .toString());

            p.sendMessage(new StringBuilder(String.valueOf(pre))
                    .append(ChatColor.YELLOW)
                    .append(idname)
                    .append(ChatColor.GREEN)
                    .append(info3)
                    .append(ChatColor.GOLD)
                    .append(plugin.econ.format(intpricesell))
                    .append(ChatColor.GREEN)
                    .append(info4)
                    .toString());
        }
        else if (args.length == 3)
        {
            String preitem = "nothing";
            String idname = unknow;
            if (args[1].equalsIgnoreCase("hand"))
            {
                preitem = new StringBuilder(String.valueOf(p.getItemInHand().getType().getId())).toString();
                args[1] = preitem;
            }
            else
            {
                preitem = args[1];
            }

            int itemID = new GetItemIDByName().getItemID(args[1]);
            int amount = 64;
            try
            {
                amount = Integer.parseInt(args[2]);
            }
            catch (NumberFormatException e)
            {
                sender.sendMessage(new StringBuilder(String.valueOf(pre))
                        .append(ChatColor.RED)
                        .append(args[2])
                        .append(nonum)
                        .toString());
                return;
            }

            if (itemID == -1)
            {
                sender.sendMessage(new StringBuilder(String.valueOf(pre))
                        .append(unknow)
                        .toString());
                return;
            }
            idname = new StringBuilder().append(Material.matchMaterial(new StringBuilder(String.valueOf(itemID))
                    .toString())).toString();
            idname = idname.toLowerCase().replace("_", " ");

            /////////////////Buy//////////////////
            double intpricebuy = -1;
            String pricebuy = null;
            try
            {
                pricebuy = pricelist.getString(new StringBuilder("PriceList.").append(itemID).append(".buy").toString());
                if (pricebuy == null)
                {
                    pricebuy = pricelist.getString(new StringBuilder("PriceList.").append(itemID).toString());
                    if (pricebuy == null)
                    {
                        throw new NumberFormatException();
                    }
                }

                if (pricebuy.equalsIgnoreCase("locked"))
                {
                    sender.sendMessage(new StringBuilder(String.valueOf(pre))
                            .append(nocheck)
                            .toString());
                    return;
                }

                if (pricebuy.equalsIgnoreCase("only-item"))
                {
                    sender.sendMessage(new StringBuilder(String.valueOf(pre))
                            .append(nocheck)
                            .toString());
                    return;
                }
                
                intpricebuy = Double.parseDouble(pricebuy);
            }
            catch (NumberFormatException e)
            {
                sender.sendMessage(new StringBuilder(String.valueOf(pre))
                        .append(wrongp)
                        .append(idname)
                        .toString());
                return;
            }
            //////////////////Sell////////////////////
            double intpricesell = -1;
            Boolean norm = false;
            String pricesell = null;
            try
            {
                pricesell = pricelist
                        .getString(new StringBuilder("PriceList.").append(itemID).append(".sell").toString());
                if (pricesell == null)
                {
                    pricesell = pricelist.getString(new StringBuilder("PriceList.").append(itemID).toString());
                    if (pricesell == null)
                    {
                        throw new NumberFormatException();
                    }
                    norm = true;
                }

                if (pricesell.equalsIgnoreCase("locked"))
                {
                    sender.sendMessage(new StringBuilder(String.valueOf(pre))
                            .append(nocheck)
                            .toString());
                    return;
                }

                if (pricesell.equalsIgnoreCase("only-item"))
                {
                    sender.sendMessage(new StringBuilder(String.valueOf(pre))
                            .append(nocheck)
                            .toString());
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
                sender.sendMessage(new StringBuilder(String.valueOf(pre))
                        .append(wrongp)
                        .append(idname)
                        .toString());
                return;
            }

            p.sendMessage(new StringBuilder(String.valueOf(pre))
                    .append(ChatColor.AQUA)
                    .append(amount)
                    .append(ChatColor.YELLOW)
                    .append(idname)
                    .append(ChatColor.GREEN)
                    .append(info1)
                    .append(ChatColor.GOLD)
                    .append(plugin.econ.format(intpricebuy * amount))
                    .append(ChatColor.GREEN)
                    .append(info2)
                    .toString());

            p.sendMessage(new StringBuilder(String.valueOf(pre))
                    .append(ChatColor.AQUA)
                    .append(amount)
                    .append(ChatColor.YELLOW)
                    .append(idname)
                    .append(ChatColor.GREEN)
                    .append(info3)
                    .append(ChatColor.GOLD)
                    .append(plugin.econ.format(intpricesell * amount))
                    .append(ChatColor.GREEN)
                    .append(info4)
                    .toString());
        }
        else
        {
            sender.sendMessage(new StringBuilder(String.valueOf(pre))
                    .append(ChatColor.RED)
                    .append("/shop info <name |ID> <amount>      ")
                    .toString());
            return;
        }
    }
}
