// Stand-in for Bukkit's PluginManager: the loaded plugins, and their listeners called on each event.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	//Each handler: the plugin, the listener and its method
	private final List<Object[]> handlers = new ArrayList<>();
	
	public void addPlugin(JavaPlugin plugin){
		plugins.put(plugin.getDescription().getName(), plugin);
	}
	
	public JavaPlugin getPlugin(String name){
		return plugins.get(name);
	}
	
	public JavaPlugin[] getPlugins(){
		return plugins.values().toArray(new JavaPlugin[0]);
	}
	
	public void registerEvents(Listener listener, JavaPlugin plugin){
		for (Method method : listener.getClass().getMethods())
		{
			if (method.isAnnotationPresent(EventHandler.class))
			{
				handlers.add(new Object[] {plugin, listener, method});
			}
		}
	}
	
	public void unregisterEvents(JavaPlugin plugin){
		handlers.removeIf(handler -> handler[0] == plugin);
	}
	
	//Call every handler whose parameter takes this event
	public void callEvent(Object event){
		// Handlers run in the order they were registered, and EventPriority and ignoreCancelled
		// are ignored, unlike Bukkit.
		for (Object[] handler : new ArrayList<>(handlers))
		{
			Method method = (Method) handler[2];
			if (method.getParameterTypes()[0].isInstance(event))
			{
				try
				{
					method.invoke(handler[1], event);
				}
				catch (InvocationTargetException e)
				{
					// Bukkit logs a handler's exception and goes on to the next handler, whereas
					// this stub throws and stops the event.
					throw new RuntimeException("Could not pass event to " + handler[1].getClass().getName(), e.getCause());
				}
				catch (IllegalAccessException e)
				{
					throw new RuntimeException(e);
				}
			}
		}
	}
}
