/*
 * Robolectric tests for the call-log and contact detail screens. Each test builds the screen from
 * an intent carrying the extras it reads, then checks the texts, the images chosen and the intents
 * that the Call and Message buttons start. The helpers read a TextView's text, the drawable
 * resource an ImageView was loaded from, and the intent that a click starts.
 */
package com.jalnenix.mobilecalllocator.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.progikstech.mobilecallerlocator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int image(Activity activity, int id) {
		// getCreatedFromResId gives the resource id the drawable was loaded from, so an icon can
		// be compared with R.drawable constants.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// The shadow returns the next intent the activity started and removes it from its list, or
		// null when none was started.
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Call starts ACTION_CALL for tel:number, Message ACTION_VIEW for sms:number. */
	private static void callsAndMessages(Activity screen, String number) {
		Intent call = click(screen, R.id.call);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(Uri.parse("tel:" + number), call.getData());
		Intent message = click(screen, R.id.msg);
		assertEquals(Intent.ACTION_VIEW, message.getAction());
		assertEquals(Uri.fromParts("sms", number, null), message.getData());
	}

	@Test
	public void callLogEntryShowsTheCallAndCallsOrMessagesTheCaller() {
		// CallerInfo holds the number, a space and the operator name; the test expects the Airtel
		// icon to come from the name and only the number to be dialled.
		Intent intent = new Intent().putExtra("CallerInfo", "9812345678 Bharti Airtel").putExtra("Calltype", "MISSED")
				.putExtra("CallDate", "16 Dec 2026 10:00").putExtra("CallDur", "0:42");
		Activity screen = Robolectric.buildActivity(Callloginfo.class, intent).setup().get();
		assertEquals("0:42", text(screen, R.id.tv1));
		assertEquals("9812345678 Bharti Airtel", text(screen, R.id.tv2));
		assertEquals("16 Dec 2026 10:00", text(screen, R.id.tv3));
		assertEquals(R.drawable.miscall, image(screen, R.id.calltype));
		assertEquals(R.drawable.airtel, image(screen, R.id.icon));
		callsAndMessages(screen, "9812345678");
	}

	@Test
	public void contactShowsTheContactAndCallsOrMessagesTheNumberLine() {
		// For a contact, data holds a name with the number on a second line; only that line is
		// dialled and messaged, and the operator name in the number extra picks the icon.
		Intent intent = new Intent().putExtra("number", "Vodafone India").putExtra("data", "Ravi\n9820123456")
				.putExtra("state", "Mumbai  Telecom Region");
		Activity screen = Robolectric.buildActivity(ContactInfo.class, intent).setup().get();
		assertEquals("Vodafone India", text(screen, R.id.tv1));
		assertEquals("Ravi\n9820123456", text(screen, R.id.tv2));
		assertEquals("Mumbai  Telecom Region", text(screen, R.id.tv3));
		assertEquals(R.drawable.vodafone, image(screen, R.id.icon));
		assertTrue(((RelativeLayout) screen.findViewById(R.id.fbadd4)).getChildAt(0) instanceof AdView);
		callsAndMessages(screen, "9820123456");
	}

	@Test
	public void contactWithoutALineBreakDialsTheWholeData() {
		Intent intent = new Intent().putExtra("number", "Uninor").putExtra("data", "9059123456").putExtra("state", "");
		Activity screen = Robolectric.buildActivity(ContactInfo.class, intent).setup().get();
		assertEquals(Uri.parse("tel:9059123456"), click(screen, R.id.call).getData());
	}
}
