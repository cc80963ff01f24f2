/*
 * Shows a screen where the user picks a country code and types a number, and opens DetailsActitity
 * when the length is valid. It also shows ads and three promoted-app tiles. onCreateView sets
 * everything up: it starts the ad SDKs, fills the spinner, opens the database (closed again in
 * onDestroyView) and attaches the click handlers. It takes one connectivity snapshot and, if
 * online, starts DownloadJSON, which fills the static arraylist that the tile handlers and
 * onPostExecute read. A Facebook interstitial is shown as soon as it loads; if it fails, a
 * StartApp ad is shown instead.
 */
package com.jalnenix.mobilelocator;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.progikstech.mobilecallerlocator.R;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class NumberLocatorFragment extends Fragment implements InterstitialAdListener {
	public static final String innerstialIDFB = "YOUR_FB_PLACEMENT_ID";
	/**
	 * Both are public static, so they outlive this fragment; after a valid ten-digit entry, mobile
	 * holds only its first four characters.
	 */
	public static String mobile, country_code_value;
	Spinner country_code;
	InterstitialAd interstitial,interstitialAd;
	private com.facebook.ads.InterstitialAd interstitialAd_fb;
	AdRequest adRequest1;
	EditText mobile_number;
	private Button find_locatioin;
	/**
	 * Set once in each onCreateView, before any handler that reads it is attached; tiles and
	 * onPostExecute see this snapshot, not the live network state.
	 */
	static Boolean isInternetPresent;
	RelativeLayout rate, share, more;
	StartAppAd startAppAd;
	/**
	 * This is static and replaced by each DownloadJSON run. It holds up to three maps keyed by
	 * APP_NAME, APP_PACKAGE and APP_IMAGE, in list order. A list is never changed once it stands
	 * here.
	 */
	static volatile ArrayList<HashMap<String, String>> arraylist;
	JSONObject jsonobject;
	JSONArray jsonarray;
	ProgressDialog mProgressDialog;
	AdView mAdView;
	Intent i1, i2, i3;
	DBAdapters ad;
	ImageView app1, app2, app3;
	private Bitmap Sbitmap;
	private Bitmap bmImg;
	private Cursor c;
	Button cancel, exit;
	private String extStorageDirectory;
	FileOutputStream fo;
	public byte[] image;
	public ImageView imgmodify;
	int is, score, ss;
	ListView listview;
	String username;

	/**
	 * Returns true at the first network whose state is CONNECTED. It returns false when there is
	 * no connectivity service, no network list, or no connected network. It calls getActivity, so
	 * the fragment must be attached.
	 */
	public boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) getActivity().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
				for (int i = 0; i < info.length; i++)
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}

		}
		return false;
	}

	/**
	 * Registers this fragment as the listener, so onAdLoaded shows the ad on arrival and onError
	 * schedules the StartApp fallback.
	 */
	private void loadInterstitialAdFB() {

		// Instantiate an InterstitialAd from the FAN SDK.
		// The placement ID is required when creating an InterstitialAd.
		interstitialAd_fb = new com.facebook.ads.InterstitialAd(getActivity(), innerstialIDFB);
		interstitialAd_fb.setAdListener(this);
		interstitialAd_fb.loadAd();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		StartAppSDK.init(getActivity(), "YOUR_STARTAPP_APP_ID", false);
		View view = inflater.inflate(R.layout.activity_main2, container, false);
		startAppAd = new StartAppAd(getActivity());
		// With ADJUST_PAN, the window pans to keep the focused field visible when the keyboard
		// opens, instead of resizing the layout.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		loadInterstitialAdFB();
		country_code = view.findViewById(R.id.country_code);
		// countries is an instance field initializer, so it is filled at construction, before
		// onCreateView can use it here.
		ArrayAdapter a = new ArrayAdapter(getActivity(), R.layout.spinner_layout, countries);
		country_code.setAdapter(a);

		country_code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Each spinner string maps to the digits between '+' and '('; for example,
				// "+44(UK)" gives "44". The literals must match the countries entries exactly,
				// apart from case, or country_code_value keeps its previous value.
				if (country_code.getSelectedItem().toString().equalsIgnoreCase("+91(India)")) {

					country_code_value = "91";
				} else
					if (country_code.getSelectedItem().toString().equalsIgnoreCase("+98(Iran)")) {
						country_code_value = "98";
					} else if (country_code.getSelectedItem().toString()
							.equalsIgnoreCase("+39(Italy)")) {
						country_code_value = "39";
					} else if (country_code.getSelectedItem().toString().equalsIgnoreCase(
							"+92(Pakisthan)")) {
						country_code_value = "92";
					} else if (country_code.getSelectedItem().toString().equalsIgnoreCase(
							"+44(UK)")) {
						country_code_value = "44";
					} else if (country_code.getSelectedItem().toString().equalsIgnoreCase(
							"+57(Columbia)")) {
						country_code_value = "57";
					} else if (country_code.getSelectedItem().toString().equalsIgnoreCase(
							"+60(Malaysia)")) {
						country_code_value = "60";
					} else if (country_code.getSelectedItem().toString()
							.equalsIgnoreCase("+64(New Zealand)")) {
						country_code_value = "64";
					}

			}

			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		interstitial = new InterstitialAd(getActivity());
		interstitial.setAdUnitId(getResources().getString(R.string.inter_id));
		adRequest1 = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest1);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}
		});

		find_locatioin = view.findViewById(R.id.find);
		mobile_number = view.findViewById(R.id.mobile_number);
		// createDatabase runs before open, and the open adapter stays in use for the life of the
		// view.
		ad = new DBAdapters(getActivity());
		ad.createDatabase();
		ad.open();

		find_locatioin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The Intent is built before validation and started only in the accepted branch.
				Intent i = new Intent(getActivity(),
						DetailsActitity.class);
				mobile = mobile_number.getText().toString();
				// Only a 4-digit prefix or a full 10-digit number is accepted
				if (mobile.length() == 4 || mobile.length() == 10) {
					// Length is the only check, so any four or ten characters pass. For
					// "9876543210", mobile becomes "9876" before DetailsActitity starts.
					if (mobile.length() == 10) {
						mobile = mobile.substring(0, 4);
						Log.d("mobile", mobile);
					}

					startActivity(i);
				} else if (mobile.length() > 4 && mobile.length() < 10) {

					// This branch and the two below show the same dialog for lengths 5–9, under 4
					// (including empty) and over 10. With the first branch, they cover every
					// length.
					AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
					b.setTitle("Confirm");
					b.setMessage("Please enter a valid mobile Number");
					b.setPositiveButton("OK", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
					b.create().show();

				} else if (mobile.length() < 4) {

					AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
					b.setTitle("Confirm");
					b.setMessage("Please enter a valid mobile Number");
					b.setPositiveButton("OK", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
					b.create().show();

				} else if (mobile.length() > 10) {
					AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
					b.setTitle("Confirm");
					b.setMessage("Please enter a valid mobile Number");
					b.setPositiveButton("OK", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
					b.create().show();
				}

			}

		});
		App1 = view.findViewById(R.id.app1s_id);
		App2 = view.findViewById(R.id.app2s_id);
		App3 = view.findViewById(R.id.app3s_id);
		zoomin = AnimationUtils.loadAnimation(getActivity(), R.anim.zoomin);
		// All three tiles share one Animation instance.
		App1.setAnimation(zoomin);
		App2.setAnimation(zoomin);
		App3.setAnimation(zoomin);
		isInternetPresent = isConnectingToInternet();
		// Execute DownloadJSON AsyncTask
		if (isInternetPresent) {
			Log.d("State", isInternetPresent + "  executing");
			new DownloadJSON(getActivity()).execute();

		}
		// Online, each tile opens the store page for the package at its own index in arraylist.
		// Offline, or whenever that lookup throws, it uses a fixed package. For example, a tap
		// while the download is still running finds an empty list, get(0) throws, and the catch
		// opens the fixed page.
		App1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					if (isInternetPresent == false) {
						i1 = new Intent(Intent.ACTION_VIEW,Uri.parse(String.format("market://details?id=%1$s", "com.example.keyboardthemes")));
					} else {

						i1 = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse(String.format("market://details?id=%1$s", arraylist.get(0).get(APP_PACKAGE))));
					}
					startActivity(i1);
				} catch (Exception e) {

					i1 = new Intent(Intent.ACTION_VIEW,
							Uri.parse(String.format("market://details?id=%1$s", "com.example.keyboardthemes")));
					startActivity(i1);
				}
			}
		});
		App2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					if (isInternetPresent == false) {

						i2 = new Intent(Intent.ACTION_VIEW,Uri.parse(String.format("market://details?id=%1$s", "com.example.callerIDspeaker")));
					} else {
						// Same as the first tile but for index 1 of arraylist.
						i2 = new Intent(Intent.ACTION_VIEW,Uri.parse(String.format("market://details?id=%1$s", arraylist.get(1).get(APP_PACKAGE))));
					}
					startActivity(i2);
				} catch (Exception e) {
					i2 = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s", "com.example.callerIDspeaker")));
					startActivity(i2);
				}
			}
		});
		App3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					if (isInternetPresent == false) {

						i3 = new Intent(Intent.ACTION_VIEW,Uri.parse(String.format("market://details?id=%1$s", "com.example.mirrorpro")));
					} else {
						// Same as the first tile but for index 2 of arraylist.
						i3 = new Intent(Intent.ACTION_VIEW,Uri.parse(String.format("market://details?id=%1$s", arraylist.get(2).get(APP_PACKAGE))));
					}
					startActivity(i3);
				} catch (Exception e) {
					i3 = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("market://details?id=%1$s", "com.example.mirrorpro")));
					startActivity(i3);
				}
			}
		});
		return view;
	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onAdLoaded(Ad ad) {
		// The Facebook interstitial is shown the moment it finishes loading, with no separate
		// trigger.
		interstitialAd_fb.show();

	}

	@Override
	public void onError(Ad ad, AdError error) {
		// Fall back to a StartApp ad when the Facebook interstitial fails
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {

				startAppAd.showAd();
				startAppAd.loadAd();
			}
		}, 1000L);
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {

	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	@Override
	public void onResume() {
		// Forwards the resume to StartApp before the fragment's own onResume.
		startAppAd.onResume();
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		// Closes the database that onCreateView opened.
		ad.close();
		super.onDestroyView();
	}

	String[] countries = { "+91(India)", "+98(Iran)", "+39(Italy)", "+92(Pakisthan)", "+44(UK)", "+57(Columbia)", "+60(Malaysia)", "+64(New Zealand)" };

	/**
	 * The keys serve as both the JSON field names read in doInBackground and the map keys read by
	 * the tiles. COUNTRY and APP_IMAGE hold the same string.
	 */
	@SuppressWarnings("rawtypes")
	static String APP_NAME = "appname";
	static String COUNTRY = "appimage";
	static String APP_PACKAGE = "apppackage";
	static String APP_IMAGE = "appimage";
	ImageView App1, App2, App3;
	Animation zoomin;
	String nam;

	/**
	 * Fetches the promo list off the main thread in doInBackground, then loads the tile images on
	 * the main thread in onPostExecute.
	 */
	private class DownloadJSON extends AsyncTask<Void, Void, Void> {
		private Context mContext;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		public DownloadJSON(Context context) {
			this.mContext = context;
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {

				// A fresh list is assigned before the fetch begins, so a tile tap during the
				// download sees it empty and takes the fallback. The entries fill their own list,
				// which replaces it once they are read.
				arraylist = new ArrayList<HashMap<String, String>>();
				ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

				// If this returns null, getJSONArray throws a NullPointerException rather than a
				// JSONException. The outer catch swallows it, and arraylist stays the empty list
				// assigned above.
				jsonobject = JSONfunctions.getJSONfromURL("http://cdn.promo.example/NewJoyTwo/allpro_front_appstwo.json");
				try {
					jsonarray = jsonobject.getJSONArray("Apps");
					Log.d("String", jsonarray.toString());
					Log.d("Size", jsonarray.length() + "");
					// Only the first three entries are read, and extra ones are ignored. With just
					// two entries, getJSONObject(2) throws a JSONException, and list keeps the two
					// maps already added.
					for (int i = 0; i < 3; i++) {
						HashMap<String, String> map = new HashMap<String, String>();
						jsonobject = jsonarray.getJSONObject(i);
						map.put(APP_NAME, jsonobject.getString(APP_NAME));
						map.put(APP_PACKAGE, jsonobject.getString(APP_PACKAGE));
						map.put(APP_IMAGE, jsonobject.getString(APP_IMAGE));

						list.add(map);
					}
				} catch (JSONException e) {
					Log.e("Error", e.getMessage());
					e.printStackTrace();
				}
				// This line also runs after a caught JSONException, so a partial list is published
				// and missing tiles fall back in their click handlers.
				arraylist = list;
			} catch (Exception e) {
			}
			return null;
		}

		@SuppressWarnings("deprecation")
		@Override
		protected void onPostExecute(Void result) {
			try {

				// Images load in index order inside one try. If arraylist has two maps, App1 and
				// App2 get images, get(2) throws, and App3 is left untouched.
				if (isInternetPresent) {
					try {
						
							App1.setAnimation(zoomin);
							App2.setAnimation(zoomin);
							App3.setAnimation(zoomin);
							Picasso.with(getActivity()).load(arraylist.get(0).get(APP_IMAGE)).into(App1);
							Picasso.with(getActivity()).load(arraylist.get(1).get(APP_IMAGE)).into(App2);
							Picasso.with(getActivity()).load(arraylist.get(2).get(APP_IMAGE)).into(App3);
					} catch (Exception e) {

					}
				}
				Log.d("App State ", "Changing");
			} catch (Exception e) {

			}
		}

	}

}
