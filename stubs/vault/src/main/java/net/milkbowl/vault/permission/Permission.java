// Stand-in for Vault's Permission: it asks the player.
package net.milkbowl.vault.permission;

import org.bukkit.entity.Player;

public class Permission {
	
	public boolean has(Player player, String permission){
		return player.hasPermission(permission);
	}
}
