package com.dratevel.vp.stub;

import com.dratevel.db.ConnectionFactory;

import java.io.File;
import java.sql.ResultSet;
import java.sql.Statement;

/** Starts the stand-in servers in the test JVM with the sample configuration. */
public class StandIn {

	/**
	 * This path is relative, so it resolves only when tests run from the 002_vp directory.
	 */
	public static final File CONFIG = new File("../003_tools/src/main/resources/SAMPLEBANK_CREDITCARD.xml");

	public static void start() throws Exception {
		VPServer.start(CONFIG);
	}

	/** Changes the sample data for one test. */
	public static void sql(String sql) throws Exception {
		// Only the Statement is closed here; the connection is left to ConnectionFactory.
		try (Statement statement = ConnectionFactory.getInstance().getConnection().createStatement()) {
			statement.executeUpdate(sql);
		}
	}

	/** The first column of the first row, or null. */
	public static String value(String sql) throws Exception {
		try (Statement statement = ConnectionFactory.getInstance().getConnection().createStatement();
				ResultSet rs = statement.executeQuery(sql)) {
			return rs.next() ? rs.getString(1) : null;
		}
	}
}
