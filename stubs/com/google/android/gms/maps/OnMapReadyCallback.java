// Stand-in for Google Maps, which is not rebuilt here.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
	void onMapReady(GoogleMap map);
}
