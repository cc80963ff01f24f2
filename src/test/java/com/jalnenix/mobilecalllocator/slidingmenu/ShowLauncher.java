/*
 * Builds the launcher under Robolectric and prints its view tree depth-first, one line per view.
 * Each line gives the view's class, its id name when it has one and its text when it is a
 * TextView, indented two spaces per level. main runs the test through JUnitCore so it works
 * outside a test runner, and prints any failure traces.
 */
package com.jalnenix.mobilecalllocator.slidingmenu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the launcher under Robolectric and prints what its screen shows: `mvn -q test-compile exec:java`. */
@RunWith(RobolectricTestRunner.class)
public class ShowLauncher {
	@Test
	public void show() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		print(activity.findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}

	public static void main(String[] args) {
		List<Failure> failures = JUnitCore.runClasses(ShowLauncher.class).getFailures();
		for (Failure failure : failures) {
			System.out.println(failure.getTrace());
		}
		// An exit status of 1 tells the calling build that the test failed.
		System.exit(failures.isEmpty() ? 0 : 1);
	}
}
