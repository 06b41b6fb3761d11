// Stand-in for Bukkit's ChatColor: the colours the plugin uses, as colour codes.
package org.bukkit;

public enum ChatColor {
	
	/**
	 * Fewer colours than Bukkit's ChatColor.
	 */
	DARK_GREEN('2'), DARK_RED('4'), GOLD('6'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), YELLOW('e'), WHITE('f');
	
	private final char code;
	
	ChatColor(char code){
		this.code = code;
	}
	
	@Override
	public String toString(){
		return "\u00a7" + code;
	}
	
	//Leave the colour codes out of a text
	public static String stripColor(String text){
		return text.replaceAll("\u00a7.", "");
	}
}
