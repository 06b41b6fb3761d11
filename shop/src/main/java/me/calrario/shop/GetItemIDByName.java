package me.calrario.shop;

import org.bukkit.Material;

//Translate an item ID or name to the item ID
public class GetItemIDByName {
	
	/**
	 * Returns -1 when nothing matches; callers test for -1 as an unknown item.
	 */
	public int getItemID(String name){
		Material mat = Material.matchMaterial(name);
		if (mat == null)
		{
			return -1;
		}
		return mat.getId();
	}
	
}
