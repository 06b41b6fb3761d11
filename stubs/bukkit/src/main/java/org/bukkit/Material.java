// Stand-in for Bukkit's Material: a small table of real item IDs and names.
package org.bukkit;

public enum Material {
	
	/**
	 * Only nine materials; other IDs match nothing.
	 */
	AIR(0), STONE(1), COBBLESTONE(4), BEDROCK(7), BED_BLOCK(26), WOOL(35), TNT(46), DIAMOND(264), DIAMOND_SWORD(276);
	
	private final int id;
	
	Material(int id){
		this.id = id;
	}
	
	public int getId(){
		return id;
	}
	
	//Find a material by its ID or its name ("4", "stone", "diamond sword")
	public static Material matchMaterial(String name){
		for (Material material : values())
		{
			if (String.valueOf(material.id).equals(name) || material.name().equalsIgnoreCase(name.replace(" ", "_")))
			{
				return material;
			}
		}
		return null;
	}
}
