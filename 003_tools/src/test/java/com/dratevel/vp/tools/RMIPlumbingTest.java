/*
 * Tests the RMI plumbing in two parts. RMIConfigManager reads one or several rmi entries from the
 * XML loaded into ConfigManager, chooses the primary and finds entries by name. A service
 * registered with RMIServer is found by RMIClient until it is unregistered. Every test first loads
 * its own XML into the shared ConfigManager, and AppAppenderTest reuses config().
 */
package com.dratevel.vp.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dratevel.util.ConfigManager;
import com.dratevel.vp.service.Service;
import com.dratevel.vp.service.ServiceStatus;
import com.dratevel.vp.service.Statistics;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import org.junit.Test;

public class RMIPlumbingTest {

	/**
	 * ConfigManager loads from a File, so the XML goes to a temp file that is removed when the JVM
	 * exits.
	 */
	static File config(String xml) throws IOException {
		File file = File.createTempFile("rmi", ".xml");
		file.deleteOnExit();
		Files.write(file.toPath(), xml.getBytes("UTF-8"));
		return file;
	}

	/**
	 * The socket is closed before returning, so the port is free but nothing stops another process
	 * from taking it first.
	 */
	static int freePort() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/**
	 * The UnicastRemoteObject constructor exports the object, which is why creating one can throw
	 * RemoteException.
	 */
	public static class NamedService extends UnicastRemoteObject implements Service {
		private static final long serialVersionUID = 1L;
		private String name;
		NamedService(String name) throws RemoteException {
			this.name = name;
		}
		public String getName() { return name; }
		public String getDescription() { return name; }
		public String getType() { return "Test"; }
		public Statistics getStatistics() { return new Statistics(); }
		public String getStatus() { return ServiceStatus.Running.name(); }
	}

	@Test
	public void singleEntryWithoutPrimaryIsActive() throws IOException {
		// A single entry with no primary or name is expected to be active and primary, with an
		// empty name.
		ConfigManager.getInstance().load(config("<config><rmi><ipaddr>127.0.0.1</ipaddr><port>1099</port></rmi></config>"));
		RMIConfigManager manager = new RMIConfigManager();
		manager.loadConfig();
		RMIConfig active = manager.getActiveConfig();
		assertEquals(1099, active.getPort());
		assertTrue(active.isPrimary());
		assertEquals("", active.getName());
	}

	@Test
	public void listEntriesChangePrimaryAndLookUpByName() throws IOException {
		// The third entry, which has only an address, is expected to be left out; lookup by name
		// ignores case, and an empty name finds nothing.
		ConfigManager.getInstance().load(config("<config>"
				+ "<rmi><ipaddr>127.0.0.1</ipaddr><port>1099</port><primary>false</primary><name>VP1</name></rmi>"
				+ "<rmi><ipaddr>127.0.0.2</ipaddr><port>1100</port><primary>true</primary><name>VP2</name></rmi>"
				+ "<rmi><ipaddr>127.0.0.3</ipaddr></rmi></config>"));
		RMIConfigManager manager = new RMIConfigManager();
		manager.loadConfig();
		assertEquals(2, manager.getConfigs().size());
		assertEquals("VP2", manager.getActiveConfig().getName());
		assertEquals("127.0.0.1", manager.getConfigByName("vp1").getIpAddr());
		assertNull(manager.getConfigByName(""));

		// changePrimary moves the active entry; an entry not among those loaded is refused.
		assertTrue(manager.changePrimary(manager.getConfigByName("VP1")));
		assertEquals("VP1", manager.getActiveConfig().getName());
		assertFalse(manager.changePrimary(new RMIConfig() {{ setName("none"); }}));
	}

	@Test
	public void registeredServiceIsFoundByClientUntilUnregistered() throws Exception {
		// RMI stubs carry this host name, so the client dials the loopback address.
		System.setProperty("java.rmi.server.hostname", "127.0.0.1");
		ConfigManager.getInstance().load(config("<config><rmi><ipaddr>127.0.0.1</ipaddr><port>" + freePort()
				+ "</port><name>VP</name></rmi></config>"));
		RMIConfig config = RMIConfigManager.getInstance().getActiveConfig();
		assertNotNull(config);

		RMIServer.getInstance().register("Probe", new NamedService("Probe"));
		Service found = RMIClient.getInstance().getService("Probe");
		assertEquals("Probe", found.getName());

		// After unregister, getService gives null rather than throwing.
		RMIServer.getInstance().unregister("Probe");
		assertNull(RMIClient.getInstance().getService("Probe"));
	}
}
