package me.calrario.listener;

import me.calrario.shop.MsgBuilder;
import me.calrario.shop.Shop;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class LoginListener implements Listener
{
    private Shop plugin;

    public LoginListener(final Shop plugin)
    {
        this.plugin = plugin;
    }

    String pre = MsgBuilder.pre;

    @EventHandler(priority = EventPriority.NORMAL)
    public void onPluginEnabled(final PlayerJoinEvent e)
    {
        if (e.getPlayer() == null)
        {
            return;
        }
        final Player p = e.getPlayer();
        if (p.hasPermission("shop.admin"))
        {
            if (plugin.getServer().getPluginManager().getPlugin("Vault") == null)
            {
                p.sendMessage(new StringBuilder(String.valueOf(pre))
                        .append(ChatColor.DARK_RED)
                        .append(" Vault not found, plugin can not run. Please install Vault!")
                        .toString());
            }

            if (plugin.getConfig().getBoolean("DisplayUpdate", true))
            {
                boolean update = plugin.updateChecker.updateneeded();
                if (update)
                {
                    p.sendMessage(new StringBuilder(String.valueOf(pre))
                            .append(ChatColor.RED)
                            .append("Update available! ")
                            .append(plugin.updateChecker.getVersion())
                            .append(ChatColor.GOLD)
                            .append(" Download from:    ")
                            .toString());
                    p.sendMessage(ChatColor.BLUE + plugin.updateChecker.getLink());
                }
            }
            
            if (!plugin.getConfig().getString("Version").equals("1.2"))
            {
                p.sendMessage(new StringBuilder(String.valueOf(pre))
                        .append(ChatColor.RED)
                        .append("Please update the configuration file (.../plugins/Shop/config.yml)")
                        .toString());
                p.sendMessage(ChatColor.RED + "Copy your settings and delete the file, reload the server and refill with your old settings");
            }
        }

    }
}
