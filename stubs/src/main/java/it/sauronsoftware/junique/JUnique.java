/*
 * Stand-in for JUnique, which no package registry serves: a single-instance lock per id on this
 * machine. acquireLock takes an exclusive file lock on <id>.lock in a "junique" folder of the
 * user's temp directory and opens a loopback server socket whose port is written to <id>.port;
 * sendMessage connects to that port and returns the lock holder's MessageHandler answer.
 * The lock is freed by releaseLock or when the program ends.
 */
package it.sauronsoftware.junique;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class JUnique {

	private static final int TIMEOUT_MS = 5000;

	private static final Map<String, Held> HELD = new HashMap<>();

	private static final class Held {
		final RandomAccessFile file;
		final FileLock lock;
		final ServerSocket server;

		Held(RandomAccessFile file, FileLock lock, ServerSocket server) {
			this.file = file;
			this.lock = lock;
			this.server = server;
		}
	}

	static {
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			synchronized (JUnique.class) {
				for (String id : HELD.keySet().toArray(new String[0])) {
					releaseLock(id);
				}
			}
		}, "junique-release"));
	}

	private JUnique() {
	}

	private static File dir() {
		File d = new File(System.getProperty("java.io.tmpdir"), "junique-" + System.getProperty("user.name", "user"));
		d.mkdirs();
		return d;
	}

	private static String fileName(String id) {
		StringBuilder sb = new StringBuilder();
		for (char c : id.toCharArray()) {
			sb.append(Character.isLetterOrDigit(c) || c == '.' || c == '-' || c == '_' ? c : '_');
		}
		return sb.toString();
	}

	private static File lockFile(String id) {
		return new File(dir(), fileName(id) + ".lock");
	}

	private static File portFile(String id) {
		return new File(dir(), fileName(id) + ".port");
	}

	/**
	 * Takes the lock id for this program. Messages later sent to id go to handler (may be null:
	 * they are then answered with null).
	 */
	public static synchronized void acquireLock(String id, MessageHandler handler) throws AlreadyLockedException {
		if (HELD.containsKey(id)) {
			throw new AlreadyLockedException(id);
		}
		RandomAccessFile file = null;
		FileLock lock = null;
		try {
			file = new RandomAccessFile(lockFile(id), "rw");
			FileChannel channel = file.getChannel();
			try {
				lock = channel.tryLock();
			} catch (OverlappingFileLockException e) {
				lock = null;
			}
			if (lock == null) {
				file.close();
				throw new AlreadyLockedException(id);
			}
			ServerSocket server = new ServerSocket();
			server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
			Files.write(portFile(id).toPath(), String.valueOf(server.getLocalPort()).getBytes(StandardCharsets.US_ASCII));
			HELD.put(id, new Held(file, lock, server));
			Thread t = new Thread(() -> serve(server, handler), "junique-" + id);
			t.setDaemon(true);
			t.start();
		} catch (IOException e) {
			try {
				if (lock != null) {
					lock.release();
				}
				if (file != null) {
					file.close();
				}
			} catch (IOException ignored) {
				// nothing more to free
			}
			throw new IllegalStateException("JUnique cannot lock " + id, e);
		}
	}

	private static void serve(ServerSocket server, MessageHandler handler) {
		while (!server.isClosed()) {
			try (Socket s = server.accept()) {
				s.setSoTimeout(TIMEOUT_MS);
				DataInputStream in = new DataInputStream(s.getInputStream());
				DataOutputStream out = new DataOutputStream(s.getOutputStream());
				String message = in.readBoolean() ? in.readUTF() : null;
				String answer = null;
				if (handler != null) {
					try {
						answer = handler.handle(message);
					} catch (RuntimeException e) {
						answer = null;
					}
				}
				out.writeBoolean(answer != null);
				if (answer != null) {
					out.writeUTF(answer);
				}
				out.flush();
			} catch (IOException e) {
				// closed server or a broken connection: go on while open
			}
		}
	}

	/** Frees the lock id if this program holds it. */
	public static synchronized void releaseLock(String id) {
		Held held = HELD.remove(id);
		if (held == null) {
			return;
		}
		try {
			held.server.close();
		} catch (IOException ignored) {
			// already closed
		}
		portFile(id).delete();
		try {
			held.lock.release();
			held.file.close();
		} catch (IOException ignored) {
			// already freed
		}
	}

	/**
	 * Sends message to the program holding the lock id and returns its handler's answer; null when
	 * no program holds the lock or it cannot be reached.
	 */
	public static String sendMessage(String id, String message) {
		File portFile = portFile(id);
		if (!portFile.isFile()) {
			return null;
		}
		int port;
		try {
			port = Integer.parseInt(new String(Files.readAllBytes(portFile.toPath()), StandardCharsets.US_ASCII).trim());
		} catch (IOException | NumberFormatException e) {
			return null;
		}
		try (Socket s = new Socket()) {
			s.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), TIMEOUT_MS);
			s.setSoTimeout(TIMEOUT_MS);
			DataOutputStream out = new DataOutputStream(s.getOutputStream());
			out.writeBoolean(message != null);
			if (message != null) {
				out.writeUTF(message);
			}
			out.flush();
			DataInputStream in = new DataInputStream(s.getInputStream());
			return in.readBoolean() ? in.readUTF() : null;
		} catch (IOException e) {
			return null;
		}
	}
}
