/*
 * Robolectric tests that drive the launcher's number form end to end: they type into
 * mobile_number, click Find, then build whatever screen that click started. They cover the country
 * list, the ad fallback timing, found and unknown series, rejected lengths, and the geo intent the
 * map screen sends on. The results depend on the series data in the assets and on the ad stubs.
 */
package com.jalnenix.mobilelocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.jalnenix.mobilecalllocator.slidingmenu.MainActivity;
import com.progikstech.mobilecallerlocator.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LocatorTest {
	/**
	 * Built lazily and kept for the rest of the test, since JUnit gives each test a new instance;
	 * find and map reuse the same launcher.
	 */
	private MainActivity launcher;

	private MainActivity launcher() {
		if (launcher == null) {
			launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
		}
		return launcher;
	}

	private Intent find(String number) {
		launcher();
		((EditText) launcher.findViewById(R.id.mobile_number)).setText(number);
		launcher.findViewById(R.id.find).performClick();
		// Null when the click started nothing, as for a rejected number.
		return shadowOf(launcher).getNextStartedActivity();
	}

	private Activity start(Class<? extends Activity> screen, Intent intent) {
		// Checks that the intent really targets the expected screen before building that screen
		// from it.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void launcherShowsFormTilesAndBanner() {
		launcher();
		Spinner countries = launcher.findViewById(R.id.country_code);
		assertEquals(8, countries.getAdapter().getCount());
		assertEquals("+91(India)", countries.getSelectedItem());
		assertEquals("Find", text(launcher, R.id.find));
		for (int tile : new int[] { R.id.app1s_id, R.id.app2s_id, R.id.app3s_id }) {
			assertEquals(View.VISIBLE, launcher.findViewById(tile).getVisibility());
		}
		RelativeLayout banner = launcher.findViewById(R.id.fbadd4);
		assertTrue(banner.getChildAt(0) instanceof AdView);
	}

	@Test
	public void failedInterstitialFallsBackToStartAppASecondLater() {
		ShadowChoreographer.setPaused(true); // frames would move the clock through the tiles' animation
		launcher();
		// The two idles bracket one second after launch: there is no StartAppAd log at 900 ms, and
		// showAd is logged by 1100 ms, after the interstitial stubs have reported their failure.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertTrue(ShadowLog.getLogsForTag("StartAppAd").isEmpty());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals("showAd", ShadowLog.getLogsForTag("StartAppAd").get(0).msg);
	}

	@Test
	public void findShowsCountryCodeOperatorAndRegion() {
		Activity details = start(DetailsActitity.class, find("9810123456"));
		// Only four digits follow the country code, so the ten-digit entry is shown and looked up
		// as its series 9810.
		assertEquals("+91 9810", text(details, R.id.number));
		assertEquals("Bharti Airtel", text(details, R.id.operator));
		assertEquals("Delhi Telecom Region", text(details, R.id.region));

		((Spinner) launcher.findViewById(R.id.country_code)).setSelection(4);
		shadowOf(Looper.getMainLooper()).idle();
		// A bare four-digit series is accepted as well as ten digits.
		details = start(DetailsActitity.class, find("9821"));
		assertEquals("+44 9821", text(details, R.id.number));
		assertEquals("Loop Mobile", text(details, R.id.operator));
	}

	@Test
	public void wrongLengthShowsDialogAndNoScreen() {
		AlertDialog previous = null;
		// Seven, three and eleven digits are all rejected, each time with a new dialog.
		for (String number : new String[] { "9810123", "981", "98101234567" }) {
			assertNull(find(number));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertNotSame(previous, dialog);
			assertTrue(dialog.isShowing());
			assertEquals("Please enter a valid mobile Number", shadowOf(dialog).getMessage());
			previous = dialog;
		}
	}

	@Test
	public void unknownSeriesIsNotFound() {
		Activity details = start(DetailsActitity.class, find("1111"));
		assertEquals("This series is not found", text(details, R.id.operator));
		assertEquals(View.GONE, details.findViewById(R.id.show_map).getVisibility());
	}

	private Intent map(String series) {
		Activity details = start(DetailsActitity.class, find(series));
		details.findViewById(R.id.show_map).performClick();
		Activity map = start(MapActivity.class, shadowOf(details).getNextStartedActivity());
		// MapActivity is already finishing by the time it has started the geo intent.
		assertTrue(map.isFinishing());
		Intent geo = shadowOf(map).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, geo.getAction());
		return geo;
	}

	@Test
	public void mapButtonHandsTheRegionToAMapApp() {
		// The expected URI centres on the region's coordinates, repeats them in q with the region
		// name in brackets, and sets zoom 16; the name keeps its double space.
		assertEquals(Uri.parse("geo:23.25,77.417?q=" + Uri.encode("23.25,77.417(Madhya Pradesh & Chhattisgarh Telecom  Region)")
				+ "&z=16"), map("9300").getData());
		assertTrue(map("9356").getData().toString().startsWith("geo:30.79,76.78?"));

		// A region with no known coordinates falls back to 21.0,78.0.
		Intent unknown = new Intent(launcher(), MapActivity.class).putExtra("region", "Nowhere");
		Activity map = start(MapActivity.class, unknown);
		assertTrue(shadowOf(map).getNextStartedActivity().getData().toString().startsWith("geo:21.0,78.0?"));
	}
}
