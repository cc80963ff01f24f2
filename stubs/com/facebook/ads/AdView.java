// Stand-in for the Facebook Audience Network SDK: a banner is a plain empty view, as no ad
// network can be reached here.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	/**
	 * Does nothing here; the SDK requests a banner ad.
	 */
	public void loadAd() {
	}

	public void destroy() {
	}
}
