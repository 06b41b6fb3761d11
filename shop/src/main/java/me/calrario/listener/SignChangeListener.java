package me.calrario.listener;

import java.io.File;

import me.calrario.shop.GetItemIDByName;
import me.calrario.shop.MsgBuilder;
import me.calrario.shop.Shop;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignChangeListener implements Listener
{
    private Shop plugin;

    public SignChangeListener(final Shop plugin)
    {
        this.plugin = plugin;
    }

    String linetitle = MsgBuilder.linetitle;
    String pre = MsgBuilder.pre;
    public String[] i = new String[2];

    @EventHandler
    public void onSignChange(final SignChangeEvent e)
    {
        File pricelistfile = new File(plugin.getDataFolder(), "pricelist.yml");
        FileConfiguration pricelist = YamlConfiguration.loadConfiguration(pricelistfile);

        final Player player = e.getPlayer();

        if (player.hasPermission("shop.admin"))
        {
            String line0 = e.getLine(0);
            String line1 = e.getLine(1);
            String line2 = e.getLine(2);

            //A sign without the shop title stays as it is
            if (!line0.equalsIgnoreCase("[Shop]"))
            {
                return;
            }
            e.setLine(0, linetitle);
            //No item from the sign written before
            i = new String[2];
            
            try
            {
                if (line1.equalsIgnoreCase(""))
                {
                    throw new NumberFormatException();
                }
                if (!line1.contains(";"))
                {
                    throw new NumberFormatException();
                }
                // The -1 limit keeps trailing empty fields, so stone; gives two parts with an
                // empty amount, which then fails the number check below.
                i = line1.split(";", -1);
                
                String item = i[0];
                
                try
                {
                    // A numeric name goes through Material.matchMaterial and is written as the
                    // lowercased result with underscores turned into spaces. A name that is not a
                    // number stays exactly as typed.
                    int itemint = Integer.parseInt(i[0]);
                    item = "" + Material.matchMaterial("" + itemint);
                    item = item.toLowerCase().replace("_", " ");
                }
                catch (NumberFormatException e1)
                {
                }
                try
                {
                    // The amount only has to parse as a double, and it stays on the sign as typed,
                    // so 1.5 passes this check.
                    Double.parseDouble(i[1]);
                }
                catch (NumberFormatException exe)
                {
                    throw new NumberFormatException();
                }
                e.setLine(1, item + "|" + i[1]);
            }
            catch (NumberFormatException exe)
            {
                e.setLine(1, ChatColor.RED + "Name ; amount");
            }
            if (line2.equalsIgnoreCase(""))
            {
                e.setLine(2, ChatColor.RED + "b:s / list");
            }
            if (line2.equalsIgnoreCase("list"))
            {
                //////////////////////////////////Preis holen//////////////
                /////////////////Buy//////////////////
                double intprice = -1;
                String price = null;
                int itemID = new GetItemIDByName().getItemID(String.valueOf(i[0]));
                try
                {
                    price = pricelist.getString("PriceList." + itemID + ".buy");
                    if (price == null)
                    {
                        price = pricelist.getString("PriceList." + itemID);
                        if (price == null)
                        {
                            throw new NumberFormatException();
                        }
                    }
                    
                    // Locked and only-item entries have no money price to show, so they are
                    // handled like a missing entry.
                    if (price.equalsIgnoreCase("locked"))
                    {
                        throw new NumberFormatException();
                    }
                    
                    if (price.equalsIgnoreCase("only-item"))
                    {
                        throw new NumberFormatException();
                    }
                    
                    intprice = Double.parseDouble(price);
                    e.setLine(2, intprice + "|" + intprice / 2);
                }
                catch (NumberFormatException error)
                {
                    e.setLine(3, ChatColor.RED + "b:s / list");
                }
            }
            player.sendMessage(pre + "Shop-Sign createt");
        }
    }
}
