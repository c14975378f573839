/*
 * AppletHost: a small stand-in for a browser's applet host, since no applet host runs on this
 * JDK. It does the host's part and no more: it gives the applet a stub that answers the
 * name=value parameters and names the current directory as code and document base, sizes the
 * applet, puts it in a frame, and calls init() and then start(), as a browser does.
 *
 * Usage: java stubs.AppletHost CLASS WIDTH HEIGHT [NAME=VALUE ...]
 */
package stubs;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class AppletHost implements AppletStub {
	Map<String, String> m_params = new HashMap<String, String>();
	boolean m_bActive;

	public static void main(String[] args) throws Exception {
		Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		String[] params = new String[args.length - 3];
		System.arraycopy(args, 3, params, 0, params.length);
		SwingUtilities.invokeAndWait(() -> open(applet, Integer.parseInt(args[1]),
				Integer.parseInt(args[2]), params).setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE));
	}

	/**
	 * Opens the applet in a frame and runs init() and start(); call it on the event thread.
	 * @param params name=value applet parameters
	 * @return the frame that holds the applet
	 */
	public static JFrame open(Applet applet, int width, int height, String... params) {
		AppletHost host = new AppletHost();
		for (String s : params) {
			int i = s.indexOf('=');
			host.m_params.put(s.substring(0, i), s.substring(i + 1));
		}
		applet.setStub(host);
		JFrame frame = new JFrame(applet.getClass().getName());
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		applet.setPreferredSize(new Dimension(width, height));
		frame.getContentPane().add(applet);
		frame.pack();
		applet.init();
		frame.setVisible(true);
		applet.start();
		host.m_bActive = true;
		return frame;
	}

	public boolean isActive() {
		return m_bActive;
	}

	public URL getDocumentBase() {
		return getCodeBase();
	}

	public URL getCodeBase() {
		try {
			return Paths.get("").toAbsolutePath().toUri().toURL();
		} catch (MalformedURLException e) {
			throw new IllegalStateException(e);
		}
	}

	public String getParameter(String name) {
		return m_params.get(name);
	}

	public AppletContext getAppletContext() {
		// Null here, unlike a browser host, which gives a context.
		return null;
	}

	/**
	 * Ignores resize requests, which a browser host would apply.
	 */
	public void appletResize(int width, int height) {
	}
}
