// Stand-in for Bukkit's YamlConfiguration: SnakeYAML does the parsing.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	
	public static YamlConfiguration loadConfiguration(File file){
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))
		{
			return loadConfiguration(reader);
		}
		catch (IOException e)
		{
			//A missing file is an empty configuration
			return new YamlConfiguration();
		}
	}
	
	public static YamlConfiguration loadConfiguration(Reader reader){
		YamlConfiguration config = new YamlConfiguration();
		// Broken YAML throws from here, where Bukkit logs it and returns an empty configuration.
		config.data = new Yaml().load(reader);
		return config;
	}
}
