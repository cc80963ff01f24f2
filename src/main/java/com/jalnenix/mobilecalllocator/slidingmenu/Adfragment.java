/*
 * Shows a Facebook Audience Network banner inside a fragment. onCreateView inflates the adf
 * layout, builds a 50dp-high banner, puts it in the fbadd4 container and starts loading it.
 * onDestroy then releases that banner before the fragment itself is torn down.
 */
package com.jalnenix.mobilecalllocator.slidingmenu;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.progikstech.mobilecallerlocator.R;

public class Adfragment extends Fragment{
	AdView adViewFB;
	public static final String bannerIDFB="YOUR_FB_BANNER_PLACEMENT_ID";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
		Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.adf, null);
		adViewFB = new AdView(getActivity(), bannerIDFB, AdSize.BANNER_HEIGHT_50);
		RelativeLayout fbbanner4=view.findViewById(R.id.fbadd4);
		fbbanner4.addView(adViewFB);
		adViewFB.loadAd();
		return view;
	}
	@Override
	public void onDestroy() {
		// adViewFB is assigned only in onCreateView, so it is still null if the fragment is
		// destroyed without ever creating its view.
		if (adViewFB != null) {
			adViewFB.destroy();
		}
		super.onDestroy();
	}
}
