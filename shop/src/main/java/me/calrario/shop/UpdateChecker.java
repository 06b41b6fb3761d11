package me.calrario.shop;

import java.io.InputStream;
import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

//Read the newest version out of the feed at the UpdateURL of the config.yml
public class UpdateChecker {
	
	private Shop plugin;
	private String version;
	private String link;
	
	public UpdateChecker(Shop instance){
		plugin = instance;
	}
	
	//The first item of the feed is the newest file, its title the version
	public boolean updateneeded(){
		// Opens the URL on every call, on the thread that calls it.
		try (InputStream in = new URL(plugin.getConfig().getString("UpdateURL")).openStream())
		{
			//The feed may read no other files or addresses
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
			Element item = (Element) factory.newDocumentBuilder().parse(in)
					.getElementsByTagName("item").item(0);
			// version and link keep their last read values; before the first successful read they
			// are null.
			version = item.getElementsByTagName("title").item(0).getTextContent();
			link = item.getElementsByTagName("link").item(0).getTextContent();
			// Any title other than the running version counts as an update, older ones too.
			return !version.equals(plugin.getDescription().getVersion());
		}
		catch (Exception e)
		{
			//No feed, no update
			return false;
		}
	}
	
	public String getVersion(){
		return version;
	}
	
	public String getLink(){
		return link;
	}
	
}
