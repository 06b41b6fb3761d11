/*
 * Warns players who have the shop.admin permission about setup problems when they join. It reports
 * a missing Vault plugin, reports an available update when the DisplayUpdate config flag allows
 * it, and reports a config Version value other than 1.2. Each check runs on its own, so an admin
 * can get several messages at once, and players without the permission get none.
 */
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
    public void onPlayerJoin(final PlayerJoinEvent e)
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
                p.sendMessage(pre + ChatColor.DARK_RED + " Vault not found, plugin can not run. Please install Vault!");
            }

            // A missing DisplayUpdate key counts as true, so update notices are on unless the
            // config turns them off.
            if (plugin.getConfig().getBoolean("DisplayUpdate", true))
            {
                boolean update = plugin.updateChecker.updateneeded();
                if (update)
                {
                    p.sendMessage(pre + ChatColor.RED + "Update available! " + plugin.updateChecker.getVersion() + ChatColor.GOLD + " Download from:    ");
                    p.sendMessage(ChatColor.BLUE + plugin.updateChecker.getLink());
                }
            }
            
            // The config's Version string is compared exactly with 1.2, so any other text, such as
            // 1.2.0, triggers the two-line notice.
            if (!plugin.getConfig().getString("Version").equals("1.2"))
            {
                p.sendMessage(pre + ChatColor.RED + "Please update the configuration file (.../plugins/Shop/config.yml)");
                p.sendMessage(ChatColor.RED + "Copy your settings and delete the file, reload the server and refill with your old settings");
            }
        }

    }
}
