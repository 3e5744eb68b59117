/*
 * Tests TCPSender against throwaway servers on free local ports. The cases are a full request and
 * reply, the run path that only sends, a reply cut short by the timeout, and a port with no
 * listener.
 */
package com.dratevel.vp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TCPSenderTest {

	/** 读到';'为止，回复"OK:"+请求后关闭连接 */
	private static int echoServer(final BlockingQueue<String> received) throws Exception {
		// Port 0 picks a free port, and connections queue on the bound socket even before the
		// thread reaches accept.
		final ServerSocket server = new ServerSocket(0);
		Thread thread = new Thread(() -> {
			try (ServerSocket s = server) {
				// It serves exactly two connections, one for each sender in the test, and then
				// closes the server socket.
				for (int n = 0; n < 2; n++) {
					try (Socket socket = s.accept()) {
						InputStream in = socket.getInputStream();
						StringBuilder sb = new StringBuilder();
						for (int c = in.read(); c != -1 && c != ';'; c = in.read())
							sb.append((char) c);
						received.add(sb.toString());
						OutputStream out = socket.getOutputStream();
						out.write(("OK:" + sb).getBytes("UTF-8"));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		thread.setDaemon(true);
		thread.start();
		return server.getLocalPort();
	}

	@Test
	public void sendReturnsWholeAnswerAndRunSendsTheMessage() throws Exception {
		// Capacity 2 matches the two messages the server can receive.
		BlockingQueue<String> received = new ArrayBlockingQueue<String>(2);
		int port = echoServer(received);

		TCPSender sender = new TCPSender("127.0.0.1", port, 5);
		assertTrue(sender.connect());
		assertEquals("OK:query", sender.send("query;"));
		sender.close();

		TCPSender runner = new TCPSender("127.0.0.1", port, 5);
		runner.setMessage("ping;");
		// The run method sends the message given to setMessage; each poll waits up to five seconds
		// for the server to have read it.
		runner.run();
		assertEquals("query", received.poll(5, TimeUnit.SECONDS));
		assertEquals("ping", received.poll(5, TimeUnit.SECONDS));
	}

	@Test
	public void answerCutOffByTheTimeoutIsAFailure() throws Exception {
		final ServerSocket server = new ServerSocket(0);
		Thread thread = new Thread(() -> {
			try (ServerSocket s = server; Socket socket = s.accept()) {
				// The reply has no closing semicolon and the socket stays open for three seconds,
				// so the sender's read can only end through its timeout.
				socket.getOutputStream().write("S;1".getBytes("UTF-8"));
				Thread.sleep(3000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		thread.setDaemon(true);
		thread.start();

		TCPSender sender = new TCPSender("127.0.0.1", server.getLocalPort(), 1);
		assertTrue(sender.connect());
		assertNull(sender.send("query;"));
		sender.close();
	}

	@Test
	public void connectFailsWhenNothingListens() throws Exception {
		int port;
		// Opening and closing a server socket yields a port that no longer has a listener.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		assertFalse(new TCPSender("127.0.0.1", port, 1).connect());
	}
}
