// Stand-in for Bukkit's FileConfiguration: values read by their dotted path.
package org.bukkit.configuration.file;

import java.util.Map;

public abstract class FileConfiguration {
	
	protected Object data;
	
	//Walk the sections of the path; keys are read as text, so "PriceList.4" finds the key 4
	public Object get(String path){
		Object value = data;
		for (String key : path.split("\\."))
		{
			if (!(value instanceof Map))
			{
				return null;
			}
			Object found = null;
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
			{
				if (String.valueOf(entry.getKey()).equals(key))
				{
					found = entry.getValue();
				}
			}
			value = found;
		}
		return value;
	}
	
	public String getString(String path){
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	
	public boolean getBoolean(String path, boolean def){
		Object value = get(path);
		return value instanceof Boolean ? (Boolean) value : def;
	}
	
	public double getDouble(String path){
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}
}
