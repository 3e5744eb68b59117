/*
 * Stand-in for the maker's database library (com.dratevel.db), which no registry serves.
 * Opens the JDBC database named by config.database.url (user, password beside it) and
 * hands its one connection to whoever asks.
 */
package com.dratevel.db;

import com.dratevel.util.ConfigManager;
import com.dratevel.util.Logger;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class ConnectionFactory
{
	private static ConnectionFactory instance = new ConnectionFactory();
	private Connection connection = null;

	public static ConnectionFactory getInstance()
	{
		return instance;
	}

	public synchronized void init()
	{
		ConfigManager cm = ConfigManager.getInstance();
		String url = (String) cm.getConfig("config.database.url");
		try
		{
			connection = DriverManager.getConnection(url, (String) cm.getConfig("config.database.user"),
					(String) cm.getConfig("config.database.password"));
			Logger.app("DB", "Database opened. URL=" + url);
		}
		catch (SQLException e)
		{
			Logger.error("Database open failed. URL=" + url);
			Logger.exception(e);
		}
	}

	public synchronized Connection getConnection()
	{
		if (connection == null)
			init();
		return connection;
	}
}
