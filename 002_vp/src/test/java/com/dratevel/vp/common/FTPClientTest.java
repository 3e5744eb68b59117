/*
 * Exercises FTPClient against the FTP server on local port 2121 that StandIn starts: login, binary
 * mode, directories, upload, listing, download and failure replies.
 */
package com.dratevel.vp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dratevel.vp.stub.StandIn;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class FTPClientTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	@Test
	public void clientWorksAgainstTheFaxDocumentServer() throws Exception {
		FTPClient ftp = new FTPClient("127.0.0.1", 2121, "fax", "fax123", "");
		assertTrue(ftp.connect());
		assertTrue(ftp.setFileType(FTPClient.FILE_TYPE_BINARY));
		// A nanoTime suffix gives each run a fresh directory, so the listing shows only this run's
		// file.
		String dir = "ftptest" + System.nanoTime();
		assertTrue(ftp.createDirectory(dir));
		assertTrue(ftp.changeDirectory(dir));
		assertEquals("/" + dir, ftp.printWorkingDirectory());

		File local = File.createTempFile("ftp", ".txt");
		Files.write(local.toPath(), "statement".getBytes("UTF-8"));
		assertTrue(ftp.put(local.getAbsolutePath(), "a.txt"));
		// Uploading a local file that does not exist returns false instead of throwing.
		assertFalse(ftp.put(local.getAbsolutePath() + ".missing", "b.txt"));
		assertEquals(Arrays.asList("a.txt"), ftp.getFileList("."));
		File copy = new File(local.getAbsolutePath() + ".copy");
		assertEquals(copy.toString(), ftp.get("a.txt", copy.getAbsolutePath()));
		assertEquals("statement", new String(Files.readAllBytes(copy.toPath()), "UTF-8"));

		assertFalse(ftp.changeDirectory("missing"));
		// After a failed command the last server reply stays readable, here with a 550 code.
		assertTrue(ftp.getReply().startsWith("550"));
		ftp.close();

		assertFalse(new FTPClient("127.0.0.1", 2121, "fax", "wrong", "").connect());
	}
}
