// Stand-in for the ads SDK: the callbacks that an ad gives, empty for the app to override.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
