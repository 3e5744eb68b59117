/*
 * Sends a text message over a TCP socket and returns the server's reply, read character by
 * character until a NUL character or the end of the stream. If connect() was not called,
 * getSocket(), send() or run() opens the socket, and it stays open across send() calls until
 * close() sets it back to null. As a Thread, run() connects, sends the message stored by
 * setMessage(), discards the reply and closes. The timeout bounds each read, and a timeout or any
 * other send failure yields null.
 */
package com.dratevel.vp.common;

import com.dratevel.util.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * TCP Socket Sender，向服务器发送请求，并接收服务器返回的消息。
 */
public class TCPSender extends Thread {
	private Socket socket = null;
	private String addr;
	private int port;
	/**
	 * Read timeout in milliseconds. The constructor replaces this default by converting its
	 * seconds argument, so 5 becomes 5000; zero would mean waiting forever.
	 */
	private int defaulttimeout = 30000;
	private String message = "";

	public TCPSender(String addr, int port, int timeout) {
		this.addr = addr;
		this.port = port;
		defaulttimeout = timeout * 1000;
	}

	public Socket getSocket() {
		if (socket == null) {
			connect();
		}
		return socket;
	}

	/**
	 * 连接Socket服务器
	 */
	public boolean connect() {
		try {
			Logger.debug("Creating socket to the remote server. Address="
					+ addr + "; Port=" + port);

			socket = new Socket(addr, port);

			Logger.debug("Created socket successfully. Address=" + addr
					+ "; Port=" + port);
			return true;
		} catch (UnknownHostException e) {
			Logger.error("Can't connect to the host! Address=" + addr
					+ "; Port=" + port + "．" + e.getMessage());
			return false;
		} catch (IOException e) {
			Logger.error("Can't connect to the host! Address=" + addr
					+ "; Port=" + port + "．" + e.getMessage());
			return false;
		}
	}

	public void close() {
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		socket = null;
	}

	public String send(String message) {

		Logger.app("TCP Send Message", "Begin to send message to socket. Address="
				+ addr + ";Port=" + port + ";Message=" + message);

		// If connect() fails here, the socket stays null. The resulting NullPointerException is
		// caught by the final handler, so the caller gets null.
		if (socket == null) {
			connect();
		}

		String respMessage = "";

		try {
			socket.setSoTimeout(defaulttimeout);

			PrintWriter pr = new PrintWriter(socket.getOutputStream());
			// print adds no line terminator, so the message goes out exactly as given.
			pr.print(message);
			pr.flush();

			// Blocks until a NUL, the end of the stream, or the timeout set above. A timeout
			// raises SocketTimeoutException, which lands in the IOException branch.
			respMessage = this.readFromInputStream(new BufferedReader(new InputStreamReader(
					socket.getInputStream())));

			Logger.app("TCP Send Message", "Sent successfully! Address=" + addr + ";Port=" + port
					+ ";Message=" + message + "; RespMessage=" + respMessage);

			return respMessage;
		} catch (SocketException e) {
			Logger.error("Can't send message to the host! SocketException "
					+ e.getMessage());

			e.printStackTrace();
			return null;
		} catch (IOException e) {
			Logger.error("Can't send message to the host! IOException"
					+ e.getMessage());

			e.printStackTrace();
			return null;
		} catch (Exception e) {
			Logger.error("Can't send message to the host! Exception"
					+ e.getMessage());
			e.printStackTrace();
			return null;
		}

	}

	public String readFromInputStream(BufferedReader br) throws IOException {

        StringBuffer sb = new StringBuffer();

        try {
            int ch = br.read();//先读一个字符
            //当ch是0---null或流结束的时候读取停止
            while (ch != -1 && ch != 0) {
                System.out.println(ch);
                sb.append((char) ch);
                ch = br.read();//继续读下一个字符
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }

		return sb.toString();
	}

	@Override
	public void finalize() {
		close();
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * The reply is discarded, and the socket is closed afterwards so the thread leaves no
	 * connection open.
	 */
	@Override
	public void run() {
		if (socket == null) {
			connect();
		}

		send(message);

		close();

	}

}
