/*
 * Stand-in for the voice platform's Config service: IVR nodes from the database table
 * TIVRNODE (ITYPE 1 menu, 3 play voice, 11 advert, 12 language, 14 hang up), the AG
 * settings from config.ag.url / config.ag.timeout, and the entity services (EntityServices)
 * of the one database, whatever data source is named.
 */
package com.dratevel.vp.stub;

import com.dratevel.util.ConfigManager;
import com.dratevel.util.Logger;
import com.dratevel.vp.config.AGConfig;
import com.dratevel.vp.config.dmenu.AdvertNode;
import com.dratevel.vp.config.dmenu.HungUpNode;
import com.dratevel.vp.config.dmenu.IVRNode;
import com.dratevel.vp.config.dmenu.LanguageNode;
import com.dratevel.vp.config.dmenu.MenuNode;
import com.dratevel.vp.config.dmenu.PlayVoiceNode;
import com.dratevel.vp.persistence.db.PersistenceException;
import com.dratevel.vp.service.ConfigService;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public class StubConfigService extends BaseService implements ConfigService
{
	private static final long serialVersionUID = 1L;

	public StubConfigService() throws RemoteException
	{
		super("Config", "IVR nodes, AG settings and entity services");
	}

	public IVRNode getIVRNode(String nodeId) throws RemoteException
	{
		try
		{
			List<Map<String, Object>> rows = EntityServices.rows("SELECT * FROM TIVRNODE WHERE ANODEID = ?", nodeId);
			if (rows.isEmpty())
				return null;
			IVRNode node;
			switch ((Integer) rows.get(0).get("ITYPE"))
			{
			case 1: node = new MenuNode(); break;
			case 3: node = new PlayVoiceNode(); break;
			case 11: node = new AdvertNode(); break;
			case 12: node = new LanguageNode(); break;
			case 14: node = new HungUpNode(); break;
			default: return null;
			}
			node.setNodeId(nodeId);
			node.setNodeName((String) rows.get(0).get("ANODENAME"));
			return node;
		}
		catch (PersistenceException e)
		{
			Logger.exception(e);
			throw new RemoteException("Getting IVR node failed. NodeId=" + nodeId, e);
		}
	}

	public AGConfig getAGConfig()
	{
		AGConfig config = new AGConfig();
		config.setUrl((String) ConfigManager.getInstance().getConfig("config.ag.url"));
		config.setTimeout(Integer.parseInt((String) ConfigManager.getInstance().getConfig("config.ag.timeout")));
		return config;
	}

	@SuppressWarnings("unchecked")
	public <T> T getEntityService(String dataSource, Class<T> clazz) throws RemoteException
	{
		return (T) EntityServices.get(clazz);
	}
}
