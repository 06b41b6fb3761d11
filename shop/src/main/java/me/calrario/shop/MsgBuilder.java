/*
 * Loads the plugin's chat texts into public static fields that the command and utensil classes
 * read directly. Construction reads the Language key from config.yml in the data folder, then
 * looks up each message under that language's section of language.yml and falls back to the en
 * section when the key is absent. The message fields stay null until the constructor has run, and
 * each new construction overwrites them for every reader at once. The prefix strings are set when
 * the class loads and come from neither file.
 */
package me.calrario.shop;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MsgBuilder {
	
	/**
	 * Used only during construction, to reach the plugin's data folder.
	 */
	private Shop plugin;
	
	
	//Set the Prefix for the whole Plugin
	  public static String prefix = "Shop";
	  /**
	   * Built once when the class loads, so assigning prefix afterwards changes neither pre nor
	   * linetitle; pre ends in green after two spaces so message text can follow it directly.
	   */
	  public static String pre = ChatColor.YELLOW + "[" + ChatColor.DARK_GREEN + prefix + ChatColor.YELLOW + "]  " + ChatColor.GREEN;
	  /**
	   * Same bracketed prefix as pre, but with no trailing spaces and ending in yellow.
	   */
	  public static String linetitle = ChatColor.YELLOW + "[" + ChatColor.DARK_GREEN + prefix + ChatColor.YELLOW + "]" + ChatColor.YELLOW;
	
	  //Set all messages
	  public static String onlyp;
	  public static String noper;
	  public static String unknow;
	  public static String wrongp;
	  public static String lock;
	  public static String onlyi;
	  public static String nomon;
	  public static String nonum;
	  public static String noitem;
	  public static String locks;
	  public static String nocheck;
	  public static String nocmd;
	  public static String help;
	  public static String wrform;
	  public static String reload;
	  public static String buy1;
	  public static String buy2;
	  public static String buy3;
	  public static String sell1;
	  public static String sell2;
	  public static String sell3;
	  public static String info1;
	  public static String info2;
	  public static String info3;
	  public static String info4;
	
	  public MsgBuilder(Shop instance){
		  
		  plugin = instance;
		  //Load the Language File
		  File languagefile = new File(plugin.getDataFolder() , "language.yml");
		  // If language.yml is missing, Bukkit returns an empty configuration, so every lookup,
		  // the en fallback included, yields null.
		  FileConfiguration language = YamlConfiguration.loadConfiguration(languagefile);
		  //Read out the Language out of the config.yml
		  File configfile = new File(plugin.getDataFolder() , "config.yml");
		  // With no Language entry, lang is null and the keys become text such as null.onlyp,
		  // which then drop through to the en fallback unless the file has a section of that name.
		  String lang = YamlConfiguration.loadConfiguration(configfile).getString("Language");
		  
		  
		  //Load the Language dependent from the Plugin config
		  //First try to load the selected language
		  //If not look if English can be loaded
		  
		  onlyp = language.getString(lang+".onlyp");
		  // Pattern for every message field below: the selected language wins, en fills any gap,
		  // and a key missing from both leaves the field null.
		  if (onlyp == null)
		  {
			  onlyp = language.getString("en.onlyp");
		  }
		  
		  noper = language.getString(lang+".noper");
		  if (noper == null)
		  {
			  noper = language.getString("en.noper");
		  }
		  
		  unknow = language.getString(lang+".unknow");
		  if (unknow == null)
		  {
			  unknow = language.getString("en.unknow");
		  }
		  
		  onlyp = language.getString(lang+".onlyp");
		  if (onlyp == null)
		  {
			  onlyp = language.getString("en.onlyp");
		  }
		  
		  // SellUtensil appends the item name directly after wrongp and after noitem, so both
		  // texts should read as leading into that name.
		  wrongp = language.getString(lang+".wrongp");
		  if (wrongp == null)
		  {
			  wrongp = language.getString("en.wrongp");
		  }
		   
		  // SellUtensil sends lock when a pricelist entry holds the word locks; the locks field
		  // further down is a separate key.
		  lock = language.getString(lang+".lock");
		  if (lock == null)
		  {
			  lock = language.getString("en.lock");
		  }
		  
		  onlyi = language.getString(lang+".onlyi");
		  if (onlyi == null)
		  {
			  onlyi = language.getString("en.onlyi");
		  }
		  
		  nomon = language.getString(lang+".nomon");
		  if (nomon == null)
		  {
			  nomon = language.getString("en.nomon");
		  }
		  
		  // SellUtensil sends nonum right after the rejected amount text, so it reads as a
		  // continuation of that value.
		  nonum = language.getString(lang+".nonum");
		  if (nonum == null)
		  {
			  nonum = language.getString("en.nonum");
		  }
		  
		  noitem = language.getString(lang+".noitem");
		  if (noitem == null)
		  {
			  noitem = language.getString("en.noitem");
		  }
		  
		  locks = language.getString(lang+".locks");
		  if (locks == null)
		  {
			  locks = language.getString("en.locks");
		  }
		  
		  nocheck = language.getString(lang+".nocheck");
		  if (nocheck == null)
		  {
			  nocheck = language.getString("en.nocheck");
		  }
		  
		  nocmd = language.getString(lang+".nocmd");
		  if (nocmd == null)
		  {
			  nocmd = language.getString("en.nocmd");
		  }
		  
		  help = language.getString(lang+".help");
		  if (help == null)
		  {
			  help = language.getString("en.help");
		  }
		  
		  wrform = language.getString(lang+".wrform");
		  if (wrform == null)
		  {
			  wrform = language.getString("en.wrform");
		  }
		  
		  reload = language.getString(lang+".reload");
		  if (reload == null)
		  {
			  reload = language.getString("en.reload");
		  }
		  
		  buy1 = language.getString(lang+".buy1");
		  if (buy1 == null)
		  {
			  buy1 = language.getString("en.buy1");
		  }
		  
		  buy2 = language.getString(lang+".buy2");
		  if (buy2 == null)
		  {
			  buy2 = language.getString("en.buy2");
		  }
		  
		  buy3 = language.getString(lang+".buy3");
		  if (buy3 == null)
		  {
			  buy3 = language.getString("en.buy3");
		  }
		  
		  // sell1, sell2 and sell3 frame the sale message: SellUtensil puts the amount and item
		  // name between sell1 and sell2 and the formatted money between sell2 and sell3.
		  sell1 = language.getString(lang+".sell1");
		  if (sell1 == null)
		  {
			  sell1 = language.getString("en.sell1");
		  }
		  
		  sell2 = language.getString(lang+".sell2");
		  if (sell2 == null)
		  {
			  sell2 = language.getString("en.sell2");
		  }
		  
		  sell3 = language.getString(lang+".sell3");
		  if (sell3 == null)
		  {
			  sell3 = language.getString("en.sell3");
		  }
		  
		  info1 = language.getString(lang+".info1");
		  if (info1 == null)
		  {
			  info1 = language.getString("en.info1");
		  }
		  
		  info2 = language.getString(lang+".info2");
		  if (info2 == null)
		  {
			  info2 = language.getString("en.info2");
		  }

		  info3 = language.getString(lang+".info3");
		  if (info3 == null)
		  {
			  info3 = language.getString("en.info3");
		  }

		  info4 = language.getString(lang+".info4");
		  if (info4 == null)
		  {
			  info4 = language.getString("en.info4");
		  }
	  }
	
}
