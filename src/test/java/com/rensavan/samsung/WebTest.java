/*
 * Drives the real Web activity under Robolectric, with the ads SDK replaced by stubs. The tests
 * check the URL opened for each region code, the WebView settings, the interstitial, the
 * WebViewClient callbacks and key handling. Every test goes through start, which runs the full
 * lifecycle and then idles the main looper, so posted work has finished before anything is
 * asserted. Launch reuses start and screen.
 */
package com.rensavan.samsung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
	/**
	 * Expected site path for each region, indexed by e - 1: e = 1 gives ca and e = 22 gives uk.
	 * latin appears three times, so several codes share one URL.
	 */
	private static final String[] SITES = ("ca mx us ar br bo cl co latin latin py pe uy latin at be cz dk"
			+ " fi fr de uk it nl ru es au cn in id jp nz pk ph sg za").split(" ");

	/** Starts the real Web with the "e" extra, or none when e is null, and lets the main looper run. */
	static Web start(Integer e) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Web.class);
		if (e != null) {
			intent.putExtra("e", e);
		}
		Web web = Robolectric.buildActivity(Web.class, intent).setup().get();
		// setup() leaves posted runnables queued, and idling runs them, including the stub
		// InterstitialAd's load callback.
		shadowOf(Looper.getMainLooper()).idle();
		return web;
	}

	/** The view that fills the activity. */
	static View screen(Web web) {
		// android.R.id.content is the frame that holds the content view, so its first child is the
		// root of the inflated layout.
		return ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
	}

	/**
	 * Calls onKeyDown directly, bypassing dispatch, and returns whether Web consumed the key.
	 */
	private static boolean key(Web web, int keyCode) {
		return web.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	@Test
	public void eachRegionOpensItsSiteInTheLayoutsWebViewAboveTheBanner() {
		// A fresh activity for each code from 1 to 36, matching the 36 entries of SITES.
		for (int e = 1; e <= 36; e++) {
			Web web = start(e);
			// assertSame proves the field is the WebView inflated from the layout, not a
			// separately created one.
			assertSame(web.webView, screen(web).findViewById(R.id.webView));
			assertNotNull(screen(web).findViewById(R.id.adView1));
			assertEquals("http://www.samsung.com/" + SITES[e - 1] + "/", shadowOf(web.webView).getLastLoadedUrl());
			assertTrue(web.webView.getSettings().getJavaScriptEnabled());
			assertEquals("Android", web.webView.getSettings().getUserAgentString());
		}
	}

	@Test
	public void withoutARegionTheLayoutStaysAndNothingLoads() {
		// Without an extra, the layout is still inflated but the WebView never loads a URL.
		Web web = start(null);
		assertNotNull(screen(web).findViewById(R.id.webView));
		assertNotNull(screen(web).findViewById(R.id.adView1));
		assertNull(shadowOf(web.webView).getLastLoadedUrl());
	}

	@Test
	public void theInterstitialShowsOnceLoaded() {
		// Passes only because start idles the looper, which lets the stubbed load complete and the
		// ad show before the check.
		start(22);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void linksLoadInPlaceErrorsToastAndLoadsClearHistory() {
		Web web = start(22);
		ShadowWebView view = shadowOf(web.webView);
		WebViewClient client = view.getWebViewClient();
		// true means the client loads the link itself in the same WebView.
		assertTrue(client.shouldOverrideUrlLoading(web.webView, "http://www.samsung.com/uk/tv/"));
		assertEquals("http://www.samsung.com/uk/tv/", view.getLastLoadedUrl());

		client.onReceivedError(web.webView, WebViewClient.ERROR_HOST_LOOKUP, "no such host", "http://x/");
		assertEquals("no such host", ShadowToast.getTextOfLatestToast());

		// Builds a two-entry back stack in the shadow; onLoadResource must clear it, and so must
		// onPageFinished with fresh entries.
		view.pushEntryToHistory("a");
		view.pushEntryToHistory("b");
		client.onLoadResource(web.webView, "b");
		assertFalse(web.webView.canGoBack());
		view.pushEntryToHistory("c");
		view.pushEntryToHistory("d");
		client.onPageFinished(web.webView, "d");
		assertFalse(web.webView.canGoBack());
	}

	@Test
	public void volumeKeysStayAndBackWithHistoryGoesBackBlanksAndCloses() {
		Web web = start(22);
		// Volume keys return false, so the system still handles them, and the activity stays open.
		assertFalse(key(web, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertFalse(key(web, KeyEvent.KEYCODE_VOLUME_UP));
		assertFalse(web.isFinishing());

		ShadowWebView view = shadowOf(web.webView);
		view.pushEntryToHistory("a");
		view.pushEntryToHistory("b");
		// One back press with history calls goBack once, then loads about:blank and finishes the
		// activity anyway.
		assertTrue(key(web, KeyEvent.KEYCODE_BACK));
		assertEquals(1, view.getGoBackInvocations());
		assertEquals("about:blank", view.getLastLoadedUrl());
		assertTrue(web.isFinishing());
	}

	@Test
	public void backWithoutHistoryCloses() {
		Web web = start(22);
		// With an empty back stack goBack is never called, but the activity still finishes.
		key(web, KeyEvent.KEYCODE_BACK);
		assertEquals(0, shadowOf(web.webView).getGoBackInvocations());
		assertTrue(web.isFinishing());
	}
}
