// Stand-in for Bukkit's BlockState: what stands in a block.
package org.bukkit.block;

public interface BlockState {
}
