package me.calrario.listener;

import me.calrario.mathutensil.BuyUtensil;
import me.calrario.mathutensil.SellUtensil;
import me.calrario.shop.MsgBuilder;
import me.calrario.shop.Shop;

import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignListener implements Listener
{
    private Shop plugin;

    public SignListener(final Shop plugin)
    {
        this.plugin = plugin;
    }

    String pre = MsgBuilder.pre;
    String linetitle = MsgBuilder.linetitle;
    String noper = ChatColor.RED + MsgBuilder.noper;
    String wrform = ChatColor.RED + MsgBuilder.wrform;

    @EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerInteractEvent(final PlayerInteractEvent e)
    {
        final Player player = e.getPlayer();
        if (e.getAction() == Action.LEFT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof Sign)
        {
            Sign s = (Sign) e.getClickedBlock().getState();
            if (s.getLine(0).equalsIgnoreCase(this.linetitle))
            {
                // Cancels the interaction so that the left click is used only for buying.
                e.setCancelled(true);
                String[] line1 = s.getLine(1).split("\\|");
                String itemID = line1[0];
                String amount = line1[line1.length - 1];
                String priceraw = s.getLine(2).split("[|:]")[0];
                
                // Restores the underscore form of the name that the sign creator wrote with
                // spaces.
                itemID = itemID.replace(" ", "_");
                
                Double price = -1.0;
                if (s.getLine(3).equalsIgnoreCase("list"))
                {
                    // A null price tells the buyer to take the price from the price list instead
                    // of from the sign.
                    price = null;
                }
                else
                {
                    try
                    {
                        price = Double.parseDouble(priceraw);
                    }
                    catch (NumberFormatException error)
                    {
                        player.sendMessage(pre + wrform);
                        return;
                    }
                }
                                
                String[] args =
                {
                    "buy", itemID, amount
                };
                
                if (s.getLine(3).equalsIgnoreCase("list"))
                {
                    price = null;
                }
                
                if (player.hasPermission("shop.sign.buy"))
                {
                    @SuppressWarnings("unused")
                    BuyUtensil create = new BuyUtensil(player, args, plugin, price);
                }
                else
                {
                    player.sendMessage(pre + noper);
                }
            }
        }
        if (e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof Sign)
        {
            Sign s = (Sign) e.getClickedBlock().getState();
            if (s.getLine(0).equalsIgnoreCase(this.linetitle))
            {
                String[] line1 = s.getLine(1).split("\\|");
                String itemID = line1[0];
                String amount = line1[line1.length - 1];
                String[] prices = s.getLine(2).split("[|:]");
                String priceraw = prices[prices.length - 1];
                
                Double price = -1.0;
                
                if (s.getLine(3).equalsIgnoreCase("list"))
                {
                    price = null;
                }
                else
                {
                    try
                    {
                        price = Double.parseDouble(priceraw);
                    }
                    catch (NumberFormatException error)
                    {
                        player.sendMessage(pre + wrform);
                        return;
                    }
                }
                
                String[] args =
                {
                    "sell", itemID, amount
                };
                
                if (player.hasPermission("shop.sign.sell"))
                {
                    @SuppressWarnings("unused")
                    SellUtensil create = new SellUtensil(player, args, plugin, price);
                }
                else
                {
                    player.sendMessage(pre + noper);
                }
            }
        }
    }
}
