// Stand-in for Bukkit's Block: the block Steve clicks, with what stands in it.
package org.bukkit.block;

public class Block {
	
	private final BlockState state;
	
	public Block(BlockState state){
		this.state = state;
	}
	
	/**
	 * This may be null here; Bukkit's always returns a state.
	 */
	public BlockState getState(){
		return state;
	}
}
