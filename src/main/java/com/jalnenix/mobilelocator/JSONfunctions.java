/*
 * Fetches a URL's whole body and parses it as one JSON object, turning every failure into a logged
 * null.
 */
package com.jalnenix.mobilelocator;

import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

public class JSONfunctions {
	/** Returns the JSON object that an HTTP GET of url answers, or null on any failure. */
	public static JSONObject getJSONfromURL(String url) {
		try (InputStream in = new URL(url).openStream()) {
			// The \A delimiter makes the whole stream a single token; an empty body throws here,
			// is caught, and gives null.
			return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		} catch (Exception e) {
			Log.e("JSONfunctions", "Error fetching " + url, e);
			return null;
		}
	}
}
