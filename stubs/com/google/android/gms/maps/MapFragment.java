// Stand-in for Google Maps: a fragment with a plain empty view that hands its callback a map.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new View(getActivity());
	}

	public void getMapAsync(OnMapReadyCallback callback) {
		// Calls back before returning; the SDK calls back later.
		callback.onMapReady(new GoogleMap());
	}
}
