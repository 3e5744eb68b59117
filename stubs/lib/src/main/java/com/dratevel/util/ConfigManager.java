/*
 * Stand-in for the maker's configuration library (com.dratevel.util), which no registry serves.
 * Reads an XML file into dotted keys from the root element: <config><rmi><port>1099</port></rmi></config>
 * gives "config.rmi.port" = "1099". Sibling elements of one name that repeat give, under
 * "parent.name", a List of Maps, each keyed from the element's own name ("rmi.port").
 * When nothing was loaded, the file named by the system property vp.config is loaded.
 */
package com.dratevel.util;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ConfigManager
{
	public static final String DEFAULT_FILE_PROPERTY = "vp.config";

	private static ConfigManager instance = new ConfigManager();
	private Map<String, Object> configs = new HashMap<String, Object>();
	private boolean loaded = false;

	public static ConfigManager getInstance()
	{
		return instance;
	}

	public synchronized void load(File file)
	{
		loaded = true;
		try
		{
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
			Map<String, Object> read = new HashMap<String, Object>();
			read(root, root.getTagName(), read);
			configs = read;
		}
		catch (Exception e)
		{
			System.err.println("ConfigManager: can't load " + file + ". " + e);
		}
	}

	public synchronized Object getConfig(String key)
	{
		if (!loaded && System.getProperty(DEFAULT_FILE_PROPERTY) != null)
			load(new File(System.getProperty(DEFAULT_FILE_PROPERTY)));
		return configs.get(key);
	}

	private void read(Element element, String key, Map<String, Object> into)
	{
		Map<String, List<Element>> children = new LinkedHashMap<String, List<Element>>();
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
		{
			if (n instanceof Element)
				children.computeIfAbsent(((Element) n).getTagName(), k -> new LinkedList<Element>()).add((Element) n);
		}
		if (children.isEmpty())
		{
			into.put(key, element.getTextContent().trim());
			return;
		}
		for (Map.Entry<String, List<Element>> entry : children.entrySet())
		{
			if (entry.getValue().size() == 1)
			{
				read(entry.getValue().get(0), key + "." + entry.getKey(), into);
				continue;
			}
			List<Map<String, Object>> items = new LinkedList<Map<String, Object>>();
			for (Element child : entry.getValue())
			{
				Map<String, Object> item = new HashMap<String, Object>();
				read(child, entry.getKey(), item);
				items.add(item);
			}
			into.put(key + "." + entry.getKey(), items);
		}
	}
}
