// Stand-in for Google Maps, which is not rebuilt here.
package com.google.android.gms.maps;

public class GoogleMap {
}
