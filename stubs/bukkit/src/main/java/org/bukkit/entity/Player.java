// Stand-in for Bukkit's Player: a name, op or not, and an inventory; messages to him are printed.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	
	private final String name;
	private final PrintStream out;
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean op;
	
	public Player(String name, PrintStream out){
		this.name = name;
		this.out = out;
	}
	
	@Override
	public void sendMessage(String message){
		out.println(ChatColor.stripColor(message));
	}
	
	@Override
	public String getName(){
		return name;
	}
	
	//An op has every permission, any other player none
	@Override
	public boolean hasPermission(String permission){
		return op;
	}
	
	public void setOp(boolean op){
		this.op = op;
	}
	
	public PlayerInventory getInventory(){
		return inventory;
	}
	
	public ItemStack getItemInHand(){
		return inventory.getItemInHand();
	}
}
