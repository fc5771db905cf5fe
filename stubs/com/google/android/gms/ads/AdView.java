// Stand-in for the ads SDK: a banner view that loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty here, so no banner is fetched, unlike the SDK, which loads an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
