/*
 * Shows one call-log entry that another screen passes in as intent extras. The screen holds the
 * duration, the caller text, the time, an icon for the call type and an operator logo chosen by
 * substring checks on the caller text. It also requests an AdMob interstitial and shows it as soon
 * as it loads. The call and message buttons both take the first whitespace-separated word of the
 * displayed caller text as the phone number.
 */
package com.jalnenix.mobilecalllocator.slidingmenu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.progikstech.mobilecallerlocator.R;

public class Callloginfo  extends Activity
{
	ImageView logoIcon,callTypeIcon;
	Button call,mesage;
	TextView durationText,nameText,timeText,typeText;
	/**
	 * These are static, so each onCreate overwrites the values shared by every instance of this
	 * activity.
	 */
	static String name,calltype,calltime,calldur;
	private InterstitialAd interstitialAd;
	Intent intent ;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calllogs_click);
		
		durationText=findViewById(R.id.tv1);
		nameText=findViewById(R.id.tv2);
		timeText=findViewById(R.id.tv3);
		typeText=findViewById(R.id.tv4);
		logoIcon=findViewById(R.id.icon);
		callTypeIcon=findViewById(R.id.calltype);
		call=findViewById(R.id.call);
		mesage=findViewById(R.id.msg);

		intent=getIntent();
		// The extra keys must match the ones the sender uses, and a missing extra comes back as
		// null. name must not be null, because the logo checks below call contains on it outside
		// any try.
		name=intent.getStringExtra("CallerInfo");
		calltype=intent.getStringExtra("Calltype");
		calltime=intent.getStringExtra("CallDate");
		calldur=intent.getStringExtra("CallDur");
		
		
	

		// A missing Calltype extra makes equals throw, and the catch then keeps the layout's
		// default icon. Any value other than the three exact, case-sensitive constants also leaves
		// that icon.
		try
		{
			if (calltype.equals("OUTGOING"))
				callTypeIcon.setImageResource(R.drawable.out);

			if (calltype.equals("INCOMING"))
				callTypeIcon.setImageResource(R.drawable.in);

			if (calltype.equals("MISSED"))
				callTypeIcon.setImageResource(R.drawable.miscall);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		durationText.setText(calldur);
		nameText.setText(name);
		timeText.setText(calltime);
		

		// These checks are independent, not else-if: every matching pattern sets the logo, so the
		// last match wins. The broad BSNL checks skip the GSM name, which keeps its own logo. With
		// no match the layout's icon stays.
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

		// The pattern has two spaces between the words, and contains matches it only character for
		// character.
		if (name.contains("MTNL  DOLPHIN"))
			logoIcon.setImageResource(R.drawable.mtnldolphin);


		if (name.contains("Etisalat India"))
			logoIcon.setImageResource(R.drawable.etisalatindia);

		// The match is case-sensitive, so only text holding the capitals IDEA gets this logo.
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

		// For example, "BSNL - CellOne CDMA" matches its own check and both broad checks, and each
		// of them sets bsnlcdma. "BSNL - CellOne GSM" matches only its own check, so bsnlgsm
		// stays.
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
		// The catch swallows any exception from creating or requesting the ad, so the screen works
		// the same without one.
		try
		{
			interstitialAd = new InterstitialAd(getApplicationContext());
			interstitialAd.setAdUnitId(getResources().getString(
					R.string.inter_id));

			interstitialAd.loadAd(new AdRequest.Builder().build());

			// show() runs as soon as loading finishes, so the interstitial covers this screen
			// without any user action. A failed load does nothing.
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
					// Dials the caller's number, the first word of nameText (tv2). ACTION_CALL needs
					// the call permission; if it cannot start, a toast says so.
					String num=nameText.getText().toString().split("\\s")[0];
					// If the tv2 text is "9876543210 Vodafone India", the split gives "9876543210"
					// and the intent dials tel:9876543210. Text that starts with whitespace yields
					// an empty first element, so only "tel:" is dialled.
					startActivity(new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+num)));
				}
				catch(Exception e)
				{
					Toast.makeText(Callloginfo.this, "Call could not start", Toast.LENGTH_SHORT).show();
				}

			}
		});
		// ACTION_VIEW on an sms: URI opens a messaging app addressed to the number; nothing is
		// sent automatically.
		mesage.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Uses the same number as the call button, but this start is not wrapped in a
				// try, so a failure propagates.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", nameText.getText().toString().split("\\s")[0] , null)));
			}
		});
	}

}
