// Stand-in for Bukkit's SignChangeEvent: a player writes the lines of a sign.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

public class SignChangeEvent {
	
	private final Player player;
	private final String[] lines;
	
	public SignChangeEvent(Player player, String[] lines){
		this.player = player;
		this.lines = lines;
	}
	
	public Player getPlayer(){
		return player;
	}
	
	public String getLine(int index){
		return lines[index];
	}
	
	public void setLine(int index, String line){
		lines[index] = line;
	}
}
