// Stand-in for Bukkit's ItemStack: an item type, an amount and a data value.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class ItemStack {
	
	private final Material type;
	private int amount;
	private final short damage;
	
	public ItemStack(int type, int amount){
		this(type, amount, (short) 0);
	}
	
	public ItemStack(int type, int amount, short damage){
		this.type = Material.matchMaterial(String.valueOf(type));
		this.amount = amount;
		this.damage = damage;
	}
	
	public Material getType(){
		return type;
	}
	
	public int getAmount(){
		return amount;
	}
	
	public void setAmount(int amount){
		this.amount = amount;
	}
	
	public MaterialData getData(){
		return new MaterialData((byte) damage);
	}
	
	//Same type and data value
	public boolean isSimilar(ItemStack stack){
		// A null stack throws here; Bukkit's isSimilar gives false.
		return type == stack.type && damage == stack.damage;
	}
}
