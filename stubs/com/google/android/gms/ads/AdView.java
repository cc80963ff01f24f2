// Stand-in for Google Mobile Ads, which is not rebuilt here: only the type is used.
package com.google.android.gms.ads;

public class AdView {
}
