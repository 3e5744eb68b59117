/*
 * Stand-in for the fax server (TCP, Conf Fax/FaxAddr and FaxPort). It reads one command,
 * "S;2;template;file;sender;faxNo;time;" (up to the seventh ';', or until the client pauses),
 * answers "S;1;" when that file was uploaded under the fax-document FTP home and "S;0;"
 * otherwise, then closes the connection. It sends no fax.
 */
package com.dratevel.vp.stub;

import com.dratevel.util.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

public class FaxServer extends Thread
{
	private ServerSocket server;
	private File home;

	public FaxServer(String addr, int port, File home) throws IOException
	{
		this.server = new ServerSocket(port, 50, InetAddress.getByName(addr));
		this.home = home;
		setDaemon(true);
		setName("FaxServer");
	}

	public void run()
	{
		while (true)
		{
			try (Socket socket = server.accept())
			{
				socket.setSoTimeout(1000);
				String command = read(socket.getInputStream());
				String[] fields = command.split(";");
				boolean sent = fields.length >= 7 && fields[0].equals("S") && fields[1].equals("2") && uploaded(fields[3]);
				Logger.app("FAX", "Fax command. Command=" + command + ";Sent=" + sent);
				socket.getOutputStream().write((sent ? "S;1;" : "S;0;").getBytes("GBK"));
			}
			catch (IOException e)
			{
				Logger.exception(e);
			}
		}
	}

	private static String read(InputStream in) throws IOException
	{
		StringBuilder command = new StringBuilder();
		int fields = 0;
		try
		{
			for (int c = in.read(); c != -1; c = in.read())
			{
				command.append((char) c);
				fields += c == ';' ? 1 : 0;
				if (fields == 7)
					break;
			}
		}
		catch (SocketTimeoutException e)
		{
			// the client stopped sending: take what came
		}
		return command.toString();
	}

	private boolean uploaded(String fileName) throws IOException
	{
		try (Stream<Path> files = Files.walk(home.toPath()))
		{
			return files.anyMatch(p -> p.getFileName().toString().equals(fileName) && Files.isRegularFile(p));
		}
	}
}
