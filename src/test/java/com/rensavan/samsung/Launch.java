/*
 * Prints, instead of asserting, what the real Web activity shows once WebTest.start has launched
 * it and drained the main looper: the child views of its layout, the URL its WebView last loaded,
 * whether the newest dialog is showing, and the newest toast.
 */
package com.rensavan.samsung;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Robolectric stands for Android and starts the real Web with the int extra "e" given as
 * -De, then prints what the screen shows. mvn -q test -Dtest=Launch -De=22
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() {
		// With no -De the property is null, so start puts no extra; a value that isn't a number
		// makes Integer.valueOf throw NumberFormatException.
		String e = System.getProperty("e");
		Web web = WebTest.start(e == null ? null : Integer.valueOf(e));
		ViewGroup layout = (ViewGroup) WebTest.screen(web);
		String views = "";
		for (int i = 0; i < layout.getChildCount(); i++) {
			View view = layout.getChildAt(i);
			// getResourceEntryName throws Resources.NotFoundException for a child without an id,
			// so every direct child of the layout needs one.
			views += " " + view.getClass().getSimpleName() + " " + web.getResources().getResourceEntryName(view.getId());
		}
		String url = shadowOf(web.webView).getLastLoadedUrl();
		System.out.println("Screen: activity_web layout," + views + "; " + (url == null ? "no URL loaded" : "WebView loading " + url));
		// The InterstitialAd stub's show() puts up an AlertDialog, so a showing latest dialog is
		// read here as the interstitial.
		Dialog ad = ShadowDialog.getLatestDialog();
		System.out.println("Interstitial: " + (ad != null && ad.isShowing() ? "showing" : "not showing"));
		String toast = ShadowToast.getTextOfLatestToast();
		if (toast != null) {
			System.out.println("Toast: " + toast);
		}
	}
}
