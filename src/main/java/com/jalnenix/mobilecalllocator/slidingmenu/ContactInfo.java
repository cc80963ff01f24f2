/*
 * Shows one contact's details from intent extras: the "number" extra goes to tv1, "data" to tv2
 * and "state" to tv3. A Facebook banner is added to the fbadd4 container, and an operator logo is
 * chosen by substring checks on the "number" extra. An AdMob interstitial is requested and shown
 * as soon as it loads. The call and message buttons use the part of the "data" extra after its
 * first line break. onDestroy releases the banner.
 */
package com.jalnenix.mobilecalllocator.slidingmenu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.progikstech.mobilecallerlocator.R;

public class ContactInfo  extends Activity
{
	ImageView logoIcon;
	Button call,mesage;
	TextView nameText, numberText,stateText;
	/**
	 * These are static, so every instance shares them and each onCreate overwrites them.
	 */
	static String name,number,state;
	Intent intent ;
	AdView adViewFB;
	public static final String bannerIDFB="YOUR_FB_BANNER_PLACEMENT_ID";
	private InterstitialAd interstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_click);

		nameText=findViewById(R.id.tv1);
		numberText=findViewById(R.id.tv2);
		stateText=findViewById(R.id.tv3);
		logoIcon=findViewById(R.id.icon);
		call=findViewById(R.id.call);
		mesage=findViewById(R.id.msg);

		//---------------------Facebook Ads initialization------------------//
		adViewFB = new AdView(this, bannerIDFB, AdSize.BANNER_HEIGHT_50);
		// contact_click must contain fbadd4; if it does not, findViewById returns null and addView
		// throws. The banner is added before loadAd, so it shows in that container once loaded.
		RelativeLayout fbbanner4=this.findViewById(R.id.fbadd4);
		fbbanner4.addView(adViewFB);
		adViewFB.loadAd();
		//---------------------Facebook Ads end----------------//
		intent=getIntent();
		// The keys are crossed against the field names: the "number" extra fills name and the
		// "data" extra fills number. name must not be null, because the logo checks call contains
		// on it outside any try.
		name=intent.getStringExtra("number");
		// number must not be null, because both buttons slice it with indexOf and substring.
		number=intent.getStringExtra("data");
		state=intent.getStringExtra("state");
		
		nameText.setText(name);
		numberText.setText(number);
		stateText.setText(state);
		
		
		// Same independent checks as the call log screen: each match overwrites the logo, so the
		// last matching pattern wins (the broad BSNL checks skip the GSM name), and no match
		// leaves the layout's icon.
		if (name.contains("AIRCEL"))
			logoIcon.setImageResource(R.drawable.aircel);

		if (name.contains("Bharti Airtel"))
			logoIcon.setImageResource(R.drawable.airtel);

		if (name.contains("BSNL - CellOne CDMA"))
			logoIcon.setImageResource(R.drawable.bsnlcdma);

		if (name.contains("BSNL - CellOne GSM"))
			logoIcon.setImageResource(R.drawable.bsnlgsm);

		if (name.contains("Videocon"))
			logoIcon.setImageResource(R.drawable.videoconmobile);

		if (name.contains("Etisalat India"))
			logoIcon.setImageResource(R.drawable.etisalatindia);

		if (name.contains("IDEA"))
			logoIcon.setImageResource(R.drawable.idea);

		if (name.contains("Loop Mobile"))
			logoIcon.setImageResource(R.drawable.loopmobile);

		if (name.contains("PING CDMA (HFCL Infotel Ltd.)"))
			logoIcon.setImageResource(R.drawable.pingcdma);

		if (name.contains("Reliance Mobile CDMA"))
			logoIcon.setImageResource(R.drawable.reliancemobilecdma);

		if (name.contains("Reliance Mobile GSM"))
			logoIcon.setImageResource(R.drawable.reliancemobilegsm);

		if (name.contains("Spice Communications Limited."))
			logoIcon.setImageResource(R.drawable.spicecommunications);

		if (name.contains("S Tel"))
			logoIcon.setImageResource(R.drawable.telenor);

		if (name.contains("BSNL - CellOne") && !name.contains("BSNL - CellOne GSM"))
			logoIcon.setImageResource(R.drawable.bsnlcdma);

		// For example, "BSNL Mobile" matches only this broad check and gets bsnlcdma. "BSNL -
		// CellOne GSM" is excluded here and keeps bsnlgsm.
		if (name.contains("BSNL") && !name.contains("BSNL - CellOne GSM"))
			logoIcon.setImageResource(R.drawable.bsnlcdma);

		if (name.contains("T24 (BIG BAZAAR)"))
			logoIcon.setImageResource(R.drawable.ttewntyfour);

		if (name.contains("TATA DOCOMO"))
			logoIcon.setImageResource(R.drawable.tatadocomo);

		if (name.contains("Tata Indicom")) 
			logoIcon.setImageResource(R.drawable.tataindicom);

		if (name.contains("Uninor"))
			logoIcon.setImageResource(R.drawable.uninor);

		if (name.contains("Virgin Mobile India CDMA"))
			logoIcon.setImageResource(R.drawable.virginmobilecdma);

		if (name.contains("Virgin Mobile India GSM"))
			logoIcon.setImageResource(R.drawable.virginmobilegsm);

		if (name.contains("Vodafone India"))
			logoIcon.setImageResource(R.drawable.vodafone);

		// The catch swallows any exception from building or requesting the ad, so the screen still
		// works without one.
		try
		{
			interstitialAd = new InterstitialAd(getApplicationContext());
			interstitialAd.setAdUnitId(getResources().getString(
					R.string.inter_id));

			interstitialAd.loadAd(new AdRequest.Builder().build());

			// show() runs as soon as the ad loads, so the interstitial covers this screen
			// unprompted. A failed load is ignored.
			interstitialAd.setAdListener(new AdListener()
			{
				@Override
				public void onAdLoaded()
				{
					interstitialAd.show();
				}
				@Override
				public void onAdFailedToLoad(int errorCode)
				{

				}
			});
		}
		catch(Exception e)
		{

		}


		call.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					// Keeps the part of number after its first line break; with no break, the
					// whole number. If the call cannot start, a toast says so.
					String num=number.substring(number.indexOf("\n")+1,number.length());
					// For "Vodafone India\n9876543210", indexOf returns 14, so substring starts at
					// 15 and dials tel:9876543210. With no break, indexOf returns -1, the start
					// becomes 0 and the whole string is used.
					startActivity(new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+num)));
				}
				catch(Exception e)
				{
					Toast.makeText(ContactInfo.this, "Call could not start", Toast.LENGTH_SHORT).show();
				}

			}
		});
		// ACTION_VIEW on an sms: URI opens a messaging app addressed to that slice; nothing is
		// sent automatically.
		mesage.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Same slice as the call button, but not wrapped in a try.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", number.substring(number.indexOf("\n")+1,number.length()), null)));
			}
		});
	}
	//-------------Facebook ads onDestroy---------//
	@Override
	protected void onDestroy() {
		// adViewFB is null only if onCreate stopped before creating the banner.
		if (adViewFB != null) {
			adViewFB.destroy();
		}
		super.onDestroy();
	}

}
