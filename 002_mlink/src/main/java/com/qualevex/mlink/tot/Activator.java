/*
 * Bundle activator of the plug-in that also runs a small per-machine instance counter over
 * loopback TCP. The first copy to bind the port serves the counter on a daemon thread. Every copy,
 * that one included, talks to it through sendCommand with one line per connection (INC, GET or
 * DEC) and reads back the count. stop() shuts the server down when this copy owns it, and
 * otherwise takes this copy's count back with DEC.
 */
package com.qualevex.mlink.tot;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.jface.resource.ResourceLocator;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in's activator. It also owns the loopback instance counter: the first running copy of
 * the program serves InstanceSocketServer on a fixed local port, and every login counts itself
 * there (INC), so only the first login of a machine starts the schedulers.
 */
public class Activator extends AbstractUIPlugin {

	public static final String PLUGIN_ID = "com.qualevex.mlink.tot";

	/** Loopback port of the instance counter (system property mlink.instance.port overrides it). */
	public static final int DEFAULT_INSTANCE_PORT = 47321;

	private static final int SOCKET_TIMEOUT_MS = 3000;

	/**
	 * Set in start and cleared in stop; it is static so the static helpers can reach the running
	 * plug-in.
	 */
	private static Activator plugin;
	/**
	 * Non-null only in the copy that bound the port.
	 */
	private static InstanceSocketServer socketServer;
	/**
	 * Whether this copy's INC was counted, so stop sends DEC only after a counted login and at
	 * most once.
	 */
	private static boolean incremented;

	public Activator() {
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
		ensureSocketServer();
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		try {
			// Locks the same monitor as ensureSocketServer, so a server cannot be started while
			// stop is running.
			synchronized (Activator.class) {
				if (socketServer != null) {
					socketServer.stop();
					socketServer = null;
				} else if (incremented) {
					sendCommand("DEC");
				}
				incremented = false;
			}
		} finally {
			// Runs in finally, so the shared instance is cleared and the platform stop runs even
			// if stopping the counter fails.
			plugin = null;
			super.stop(context);
		}
	}

	/** The shared instance (null outside a running plug-in). */
	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * Image descriptor of a file of this plug-in, e.g. "/icons/N홈.png" or "icons/MLink20.png";
	 * outside OSGi it is read from the class path. A missing image gives the missing-image
	 * descriptor.
	 */
	public static ImageDescriptor getImageDescriptor(String path) {
		// The class loader takes names without a leading slash, so "/icons/a.png" becomes
		// "icons/a.png" for both look-ups.
		String rel = path.startsWith("/") ? path.substring(1) : path;
		try {
			ImageDescriptor d = ResourceLocator.imageDescriptorFromBundle(PLUGIN_ID, rel).orElse(null);
			if (d != null) {
				return d;
			}
		} catch (RuntimeException | LinkageError notInOsgi) {
			// plain JVM: fall through to the class path
		}
		URL url = Activator.class.getClassLoader().getResource(rel);
		return url != null ? ImageDescriptor.createFromURL(url) : ImageDescriptor.getMissingImageDescriptor();
	}

	// ------------------------------------------------------------------ instance counter

	static int instancePort() {
		try {
			// A non-numeric property value falls back to the default port.
			return Integer.parseInt(System.getProperty("mlink.instance.port", String.valueOf(DEFAULT_INSTANCE_PORT)));
		} catch (NumberFormatException e) {
			return DEFAULT_INSTANCE_PORT;
		}
	}

	/** Starts the counter server unless another running copy already serves the port. */
	private static synchronized void ensureSocketServer() {
		if (socketServer != null) {
			return;
		}
		try {
			InstanceSocketServer server = new InstanceSocketServer(instancePort());
			Thread t = new Thread(server, "InstanceSocketServer");
			t.setDaemon(true);
			t.start();
			socketServer = server;
		} catch (BindException taken) {
			// another copy of the program owns the counter
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** Sends one command line to the counter and returns the count it answers. */
	private static int sendCommand(String command) throws IOException {
		try (Socket socket = new Socket()) {
			// The connect and each read wait at most SOCKET_TIMEOUT_MS (3000 ms), so an
			// unresponsive counter holds the caller only that long.
			socket.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), instancePort()), SOCKET_TIMEOUT_MS);
			socket.setSoTimeout(SOCKET_TIMEOUT_MS);
			PrintWriter out = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8);
			BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
			out.println(command);
			String line = in.readLine();
			if (line == null) {
				throw new IOException("instance counter closed the connection");
			}
			// A reply that is not a number throws NumberFormatException, which the public callers
			// catch like any other failure.
			return Integer.parseInt(line.trim());
		}
	}

	/**
	 * Counts this login on the instance counter and returns the new count (1 for the first login
	 * on this machine). When the counter cannot be reached, this copy counts as the first.
	 */
	public static int connectToSocketServerIncrement() {
		ensureSocketServer();
		try {
			int count = sendCommand("INC");
			synchronized (Activator.class) {
				// Set only after a successful INC, so a count that was never made is never undone
				// with DEC.
				incremented = true;
			}
			return count;
		} catch (Exception e) {
			e.printStackTrace();
			return 1;
		}
	}

	/** The current count of the instance counter; 0 when it cannot be reached. */
	public static int getCurrentCountFromSocketServer() {
		ensureSocketServer();
		try {
			return sendCommand("GET");
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
}
