/*
 * Turns the region name in the launching Intent's "region" extra into a fixed latitude and
 * longitude, opens it in whatever app handles a geo: URI, and then closes itself. All of this
 * happens in onCreate in one pass. It inflates the map layout and requests the fragment's map,
 * picks coordinates from an if/else chain of region names, builds the URI, starts the viewer and
 * calls finish.
 */
package com.jalnenix.mobilelocator;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.progikstech.mobilecallerlocator.R;

public class MapActivity extends Activity{

	MapFragment mapFragment;
	GoogleMap googleMap;
	 
	/**
	 * These starting values match the final else branch, so a region that fits no branch yields
	 * the same point whichever path runs.
	 */
	double lattitude=21.0,longitude=78.0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		 
		((MapFragment) getFragmentManager().findFragmentById(
				R.id.map)).getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(GoogleMap map) {
				googleMap = map;
			}
		});
		
		// Matching uses equalsIgnoreCase, so letter case may differ but spacing and punctuation
		// must match exactly; the Mumbai entry, for example, has two spaces before "Telecom". The
		// first matching branch wins, and several regions share the same pair.
		if(getIntent().getStringExtra("region").equalsIgnoreCase("Andhra Pradesh Telecom Region")){
			lattitude=16.5;longitude=80.64;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("WestBengal Telecom Region")){
			lattitude=22.5667;longitude=88.3667;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Uttar Pradesh(W) & Uttarakhand Telecom Region")){
			lattitude=26.85;longitude=80.91;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Uttar Pradesh(E) Telecom Region")){
			lattitude=26.85;longitude=80.91;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("TamilNadu Telecom Region")){
			lattitude=13.09;longitude=80.27;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Rajasthan Telecom Region")){
			lattitude=26.5727;longitude=73.839;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Punjab Telecom Region")){
			lattitude=30.79;longitude=76.78;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Orissa Telecom Region")){
			lattitude=20.15;longitude=85.5;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("NorthEastIndia Telecom Region")){
			lattitude=26;longitude=92.7;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Mumbai  Telecom Region")){
			lattitude=18.975;longitude=72.8258;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Maharashtra Telecom Region")){
			lattitude=18.975;longitude=72.8258;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Madhya Pradesh & Chhattisgarh Telecom  Region")){
			lattitude=23.25;longitude=77.417;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Kolkata Telecom Region")){
			lattitude=22.5667;longitude=88.3667;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Kerala Telecom Region")){
			lattitude=8.5074;longitude=76.973;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Karnataka Telecom Region")){
			lattitude=12.9702;longitude=77.5603;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Jammu&Kashmir Telecom Region")){
			lattitude=33.45;longitude=76.24;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Himachal Pradesh Telecom Region")){
			lattitude=31.1033;longitude=77.1722;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Haryana Telecom Region")){
			lattitude=30.73;longitude=76.78;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Gujarat Telecom Region")){
			lattitude=23.2167;longitude=72.6833;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Delhi Telecom Region")){
			lattitude=28.6139;longitude=77.209;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Chennai Telecom Region")){
			lattitude=13.0827;longitude=80.2707;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Bihar & Jharkhand Telecom Region")){
			lattitude=25.37;longitude=85.13;
		}
		else if(getIntent().getStringExtra("region").equalsIgnoreCase("Assam Telecom Region")){
			lattitude=26.14;longitude=91.77;
		}
		else{
			// Any region string not listed above lands here.
			lattitude=21;longitude=78;
		}

		// Create URI
		String uriBegin = "geo:" + lattitude + "," + longitude;
		// The label in parentheses is the raw region extra; for "Delhi Telecom Region" this gives
		// "28.6139,77.209(Delhi Telecom Region)".
		String query = lattitude + "," + longitude + "(" +getIntent().getStringExtra("region") + ")";
		// Uri.encode escapes the comma as %2C and spaces as %20 but leaves parentheses as they
		// are, giving "28.6139%2C77.209(Delhi%20Telecom%20Region)".
		String encodedQuery = Uri.encode(query);
		// z=16 is the zoom level; a double prints with its decimal point, so the fallback begins
		// "geo:21.0,78.0".
		String uriString = uriBegin + "?q=" + encodedQuery + "&z=16";
		Uri uri = Uri.parse(uriString);
		// Create Intent
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
		// Finishing right after handing off means that Back from the map app skips this activity,
		// which never shows its own layout for long.
		finish();
	}
}
