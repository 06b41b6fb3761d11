// Stand-in for Bukkit's PluginDescriptionFile: what a plugin's plugin.yml says.
package org.bukkit.plugin;

import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;

public class PluginDescriptionFile {
	
	private final YamlConfiguration yml;
	
	/**
	 * A missing name, main or version gives null here, whereas Bukkit's constructor throws
	 * InvalidDescriptionException.
	 */
	public PluginDescriptionFile(Reader reader){
		yml = YamlConfiguration.loadConfiguration(reader);
	}
	
	public String getName(){
		return yml.getString("name");
	}
	
	public String getMain(){
		return yml.getString("main");
	}
	
	public String getVersion(){
		return yml.getString("version");
	}
	
	//The plugins to enable first: depend and softdepend
	public List<String> getDepends(){
		// Bukkit keeps depend and softdepend apart, in two getters.
		List<String> depends = new ArrayList<>();
		for (String key : new String[] {"depend", "softdepend"})
		{
			if (yml.get(key) instanceof List)
			{
				for (Object name : (List<?>) yml.get(key))
				{
					depends.add(name.toString());
				}
			}
		}
		return depends;
	}
	
	public List<String> getCommands(){
		List<String> commands = new ArrayList<>();
		if (yml.get("commands") instanceof Map)
		{
			for (Object name : ((Map<?, ?>) yml.get("commands")).keySet())
			{
				commands.add(name.toString());
			}
		}
		return commands;
	}
}
