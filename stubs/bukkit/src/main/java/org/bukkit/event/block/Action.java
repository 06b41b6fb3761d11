// Stand-in for Bukkit's Action: how a block is clicked.
package org.bukkit.event.block;

public enum Action {
	/**
	 * Bukkit also has the air clicks and PHYSICAL.
	 */
	LEFT_CLICK_BLOCK, RIGHT_CLICK_BLOCK
}
