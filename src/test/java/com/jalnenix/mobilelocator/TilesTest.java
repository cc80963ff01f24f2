/*
 * Tests the three promo tiles on the launcher against a local HttpServer. A JSON list decides each
 * tile's image and the package its tap opens in the market; tiles the list does not fill keep the
 * layout image and a fixed package. The server records each path asked for and answers .json paths
 * with the apps field, or a 404 when it is null. Every other path gets the drawable file of the
 * same name. waitFor polls while pumping the main looper until the screen settles.
 */
package com.jalnenix.mobilelocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;

import com.jalnenix.mobilecalllocator.slidingmenu.MainActivity;
import com.progikstech.mobilecallerlocator.R;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ResponseCache;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The promo list and its images come from a server on 127.0.0.1 that the JVM's HTTP proxy settings point at. */
@RunWith(RobolectricTestRunner.class)
public class TilesTest {
	/**
	 * Written on the server's threads and read on the test thread, so a concurrent list is used.
	 */
	private final List<String> requests = new CopyOnWriteArrayList<>();
	private HttpServer server;
	private String apps;

	@Before
	public void serve() throws IOException {
		// Port 0 picks any free port, which the proxy properties then name.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			requests.add(path);
			byte[] body = path.endsWith(".json") ? (apps == null ? new byte[0] : apps.getBytes("UTF-8"))
					: Files.readAllBytes(Paths.get("src/main/res/drawable", path.substring(path.lastIndexOf('/'))));
			exchange.sendResponseHeaders(path.endsWith(".json") && apps == null ? 404 : 200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		// Setting the proxy sends plain HTTP requests for the example host to this server without
		// changing the URLs in the list.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stop() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		// Clears any response cache set during the test so that it cannot serve images to the next
		// test.
		ResponseCache.setDefault(null);
		server.stop(0);
	}

	private static String app(String image, String appPackage) {
		return "{\"appname\":\"" + appPackage + "\",\"appimage\":\"http://img.promo.example/" + image + "\",\"apppackage\":\""
				+ appPackage + "\"}";
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Up to 100 rounds of 50 ms real sleep and 100 ms of looper time, about five seconds at
		// most, then the assertion fails if the condition still does not hold.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue(done.getAsBoolean());
	}

	private static ImageView tile(Activity launcher, int id) {
		return launcher.findViewById(id);
	}

	private static int pixel(String drawable) {
		// Tiles are matched on their top-left pixel, compared with the same pixel of the source
		// file.
		return BitmapFactory.decodeFile("src/main/res/drawable/" + drawable).getPixel(0, 0);
	}

	/** The colour that a tile shows, 0 while it shows nothing. */
	private static int pixel(Activity launcher, int id) {
		Drawable drawable = tile(launcher, id).getDrawable();
		return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0) : 0;
	}

	private static String tap(Activity launcher, int id) {
		tile(launcher, id).performClick();
		return shadowOf(launcher).getNextStartedActivity().getDataString();
	}

	@Test
	public void onlineTilesShowTheListedImagesAndOpenTheListedPackages() throws InterruptedException {
		apps = "{\"Apps\":[" + app("online/airtel.png", "com.example.one") + "," + app("online/idea.png", "com.example.two") + ","
				+ app("online/vodafone.png", "com.example.three") + "]}";
		Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> pixel(launcher, R.id.app1s_id) == pixel("airtel.png") && pixel(launcher, R.id.app2s_id) == pixel("idea.png")
				&& pixel(launcher, R.id.app3s_id) == pixel("vodafone.png"));
		assertEquals("market://details?id=com.example.two", tap(launcher, R.id.app2s_id));
	}

	@Test
	public void offlineTilesDownloadNothingAndOpenTheFixedPackages() throws InterruptedException {
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setDefaultNetworkActive(false);
		Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
		// With no active network the launcher should request nothing; the sleep and idle give any
		// stray request time to arrive.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(requests.isEmpty());
		assertEquals("market://details?id=com.example.keyboardthemes", tap(launcher, R.id.app1s_id));
	}

	@Test
	public void shortListOrNoAnswerKeepsLayoutImagesAndFixedPackages() throws InterruptedException {
		apps = "{\"Apps\":[" + app("short/airtel.png", "com.example.one") + "]}";
		Activity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> pixel(launcher, R.id.app1s_id) == pixel("airtel.png"));
		// A one-entry list fills only the first tile; the second and third keep tile.png, and the
		// third keeps its fixed package.
		assertEquals(pixel("tile.png"), pixel(launcher, R.id.app2s_id));
		assertEquals(pixel("tile.png"), pixel(launcher, R.id.app3s_id));
		assertEquals("market://details?id=com.example.one", tap(launcher, R.id.app1s_id));
		assertEquals("market://details?id=com.example.mirrorpro", tap(launcher, R.id.app3s_id));

		// A null list makes the server answer 404; the test then waits for the log under the tag
		// "App State " before checking that the tiles kept their defaults.
		apps = null;
		ShadowLog.clear();
		Activity unanswered = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> !ShadowLog.getLogsForTag("App State ").isEmpty());
		assertEquals(pixel("tile.png"), pixel(unanswered, R.id.app1s_id));
		assertEquals("market://details?id=com.example.callerIDspeaker", tap(unanswered, R.id.app2s_id));
	}
}
