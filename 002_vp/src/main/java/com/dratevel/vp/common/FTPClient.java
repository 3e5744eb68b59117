/*
 * Wraps an Apache Commons Net FTP client for one server. The constructor only stores the address,
 * port and credentials; connect() builds the underlying client, opens the socket and logs in.
 * Directory, listing, transfer and reply methods all act on that shared client, so connect() must
 * succeed before they are used. Several of them return false, null or an empty string when no
 * client was ever created. I/O failures are caught and turned into false, null or empty results
 * rather than thrown. close(), destroy() and finalization each disconnect the session if it is
 * still open.
 */
package com.dratevel.vp.common;

import com.dratevel.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

/**
 * FTP客户端
 *
 */
public class FTPClient {

	String addr = "";

	int port = FTP.DEFAULT_PORT;

	String userName = "";

	String password = "";

	String initPath = "";

	/**
	 * A new instance is created on every connect() and is null before the first call. The null
	 * checks below use that to detect a client that never connected.
	 */
	private org.apache.commons.net.ftp.FTPClient ftp;

	/**
	 * Values for setFileType: ASCII lets the library convert line endings, while BINARY transfers
	 * bytes unchanged.
	 */
	public static int FILE_TYPE_ASCII = FTP.ASCII_FILE_TYPE;

	public static int FILE_TYPE_BINARY = FTP.BINARY_FILE_TYPE;

	public FTPClient(String addr, int port, String userName, String password,
			String initPath) {
		super();
		this.addr = addr;
		this.port = port;
		this.userName = userName;
		this.password = password;
		this.initPath = initPath;
	}

	/**
	 * Any earlier client is replaced, so a second call starts a new session. Returns true only
	 * when both the connect reply and the login reply are positive completions (2xx). A refused
	 * connection or a rejected login disconnects and returns false, and socket or I/O errors are
	 * logged and also return false.
	 */
	public boolean connect() {
		boolean isConnected = false;
		Logger.app("FTP", "Connecting. Addr=" + addr + ";Port=" + port
				+ ";User=" + this.userName);
		// Create an FTPClient instance
		ftp = new org.apache.commons.net.ftp.FTPClient();
		// Connect to the FTP server on the configured port
		try {
			// The reply code checked next is the server's greeting. Any non-2xx greeting is
			// treated as a refusal, before credentials are sent.
			ftp.connect(this.addr, this.port);
			// Now check the reply code, if positive mean connection success
			if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
				// Negative reply from the FTP Server, disconnect.
				ftp.disconnect();
				Logger.app("FTP", "Server refused connection. Addr=" + addr
						+ ";Port=" + port + "; Reply="
						+ ftp.getReplyString());
				isConnected = false;
			} else {
				Logger.app("FTP", "Connected. Address=" + addr
						+ ";Port=" + port + "; Reply="
						+ ftp.getReplyString());
				// Do logon to the server
				ftp.login(this.userName, this.password);
				// Check the login reply
				if (!FTPReply.isPositiveCompletion(ftp.getReplyCode())) {
					// Negative reply from the FTP Server, disconnect.
					ftp.disconnect();

					Logger.app("FTP", "Login failed. User="
							+ this.userName + "; Reply="
							+ ftp.getReplyString());

					isConnected = false;
				} else {
					Logger.app("FTP", "Logined. User=" + this.userName
							+ "; Reply=" + ftp.getReplyString());
					isConnected = true;

				}
			}
		} catch (SocketException e) {
			isConnected = false;

			Logger.error("FTP Connect failed. Addr=" + addr + ";Port="
					+ port + ";Msg=" + e.getMessage());
			Logger.exception(e);
		} catch (IOException e) {

			isConnected = false;

			Logger.error("FTP Connect failed. Addr=" + addr + ";Port="
					+ port + ";Msg=" + e.getMessage());
			Logger.exception(e);
		}

		return isConnected;
	}

	/**
	 * The chosen type applies to later get and put transfers on this session. An IOException is
	 * logged and yields false.
	 */
	public boolean setFileType(int fileType) {
		boolean success = false;
		try {
			success = ftp.setFileType(fileType);
		} catch (IOException e) {
			Logger.exception(e);
		}
		return success;
	}

	public boolean changeDirectory(String dir) {
		if (ftp == null) {
			return false;
		}

		boolean success = false;

		try {
			// A relative path resolves against the server's current working directory. false
			// covers both a negative server reply and a logged I/O error.
			success = ftp.changeWorkingDirectory(dir);
		} catch (IOException e) {
			Logger.error("FTP Change directory failed. Dir=" + dir);
			Logger.exception(e);
		}

		return success;
	}

	public boolean createDirectory(String dir) {
		if (ftp == null) {
			return false;
		}

		boolean success = false;

		try {
			// false is returned both when the server rejects the directory and when an I/O error
			// occurs.
			success = ftp.makeDirectory(dir);
		} catch (IOException e) {
			Logger.error("FTP Create directory failed. Dir=" + dir);
			Logger.exception(e);
		}

		return success;
	}

	public String printWorkingDirectory() {
		String dir = "";

		try {
			dir = ftp.printWorkingDirectory();
		} catch (IOException e) {

			Logger.exception(e);
		}
		return dir;
	}

	/**
	 * 取得给定目录下的所有文件
	 */
	public List<String> getFileList(String dir) {

		List<String> retList = new ArrayList<String>();
		try {
			// Only plain files are kept; directories and other entries are skipped. A null or
			// empty listing gives an empty list, but an IOException gives null, so callers must
			// handle both cases.
			FTPFile[] ftpFiles = this.ftp.listFiles(dir);
			if (ftpFiles == null || ftpFiles.length == 0) {
				return retList;
			}
			for (FTPFile ftpFile : ftpFiles) {
				if (ftpFile.isFile()) {
					retList.add(ftpFile.getName());
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return retList;
	}

	/**
	 * 下载远程文件，并保存到给定的路径。
	 */
	public String get(String remoteFilename, String localFilename) {
		if (ftp == null) {
			return null;
		}

		boolean success = false;
		File local = new File(localFilename);

		// The local file is created first if it is missing. If creation fails, nothing is
		// downloaded and null is returned.
		if (!local.exists()) {
			try {
				local.createNewFile();
			} catch (IOException e) {
				Logger.error("FTP get file, create local file failed. LocalFile="
						.concat(local.toString()).concat("; RemoteFile=")
						.concat(remoteFilename));
				Logger.exception(e);

				return null;
			}
		}

		OutputStream out = null;
		try {

			// FileOutputStream truncates an existing local file before the download starts. A
			// failed retrieval therefore leaves that file empty or partial.
			out = new FileOutputStream(local);
			success = ftp.retrieveFile(remoteFilename, out);
			if (!success) {
				Logger.error("FTP get file failed. LocalFile=" + local.toString()
						+ "; RemoteFile=" + remoteFilename);
			} else {
				Logger.app("FTP", "Get file successfully. LocalFile=" + local.toString() + "; RemoteFile=" + remoteFilename);
			}
		} catch (IOException e) {
			Logger.error("FTP get file failed. LocalFile=" + local.toString()
					+ "; RemoteFile=" + remoteFilename);
			Logger.exception(e);
		} finally {
			// Closing in finally releases the local file handle whether retrieval succeeded,
			// failed or threw.
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				Logger.exception(e);
			}
		}

		// The local path is returned only on success, and null for every failure.
		return success ? local.toString() : null;
	}

	/**
	 * 上传文件到FTP服务器
	 */
	public boolean put(String localFilename, String remoteFilename) {
		if (ftp == null) {
			return false;
		}

		boolean success = false;
		File local = new File(localFilename);

		// A missing local file is rejected before any stream or transfer is opened.
		if (!local.exists()) {
			Logger.error("FTP put file, local file not exist. LocalFile="
					+ local.toString() + "; RemoteFile=" + remoteFilename);

			return false;
		}

		InputStream in = null;
		try {
			in = new FileInputStream(local);
			// storeFile reads the stream to its end and returns true only on a positive completion
			// reply.
			success = ftp.storeFile(remoteFilename, in);
		} catch (IOException e) {
			Logger.error("FTP put file failed. LocalFile=" + local.toString()
					+ "; RemoteFile=" + remoteFilename);
			Logger.exception(e);
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				Logger.exception(e);
			}
		}

		return success;
	}

	/**
	 * Gives the text of the last server reply, which is useful after a false result. Returns an
	 * empty string if connect() was never called.
	 */
	public String getReply() {
		if (ftp != null) {
			return ftp.getReplyString();
		} else {
			return "";
		}
	}

	/**
	 * 关闭FTP
	 */
	public void close() {
		try {
			// isConnected skips disconnecting a client whose socket never opened. The success
			// message is logged in either case.
			if (ftp != null && ftp.isConnected()) {
				ftp.disconnect();
			}

			Logger.app("FTP", "FTP close success. ");
		} catch (IOException e) {
			Logger.exception(e);
		}
	}

	public void destroy() {
		close();
	}

	/**
	 * Lets garbage collection disconnect a forgotten session, though finalization timing is not
	 * guaranteed.
	 */
	@Override
	public void finalize() {
		close();
	}
}
