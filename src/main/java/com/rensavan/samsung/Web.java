/*
 * Shows a country-specific site inside a WebView chosen by an integer intent extra, with a banner
 * ad and a full-screen ad around it. onCreate inflates the layout, starts both ad loads, picks the
 * page from the extra, then configures the WebView and installs a client that keeps every link
 * inside it and wipes its history as pages load. The overridden setContentView(View) lets the
 * per-country branches call setContentView(webView) without tearing down the inflated layout.
 * onKeyDown turns the back key into leaving the activity, and displayInterstitial is reached from
 * the ad listener once the interstitial has loaded.
 */
package com.rensavan.samsung;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Web extends AppCompatActivity {
	/**
	 * Shared with the anonymous WebViewClient, whose callbacks act on this field rather than on
	 * the view passed to them.
	 */
	WebView webView;

	/**
	 * Built in onCreate and read by displayInterstitial; it stays null if the ad setup throws
	 * before its construction.
	 */
	private InterstitialAd interstitial;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This int overload is not the one overridden below, so the layout holding the banner and
		// the WebView is installed normally.
		setContentView(R.layout.activity_web);
		// The layout's WebView, above the banner. It loads a site only when the "e" value is
		// between 1 and 36; any other value leaves it blank.
		webView = findViewById(R.id.webView);

		// Ad failures are swallowed here so a missing or broken ad setup does not stop the page
		// selection and WebView setup that follow.
		try {

			AdView mAdView = findViewById(R.id.adView1);
			// One request object serves both the banner load and the interstitial load.
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);

			interstitial = new InterstitialAd(Web.this);
			interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
			interstitial.loadAd(adRequest);
			// The interstitial is shown the moment it finishes loading, with no user action
			// needed.
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					displayInterstitial();
				}
			});



		} catch (Exception e) {

		}
		// A missing extra yields 0, which matches none of the branches below.
		int result = getIntent().getIntExtra("e", 0);

		try {
			// The checks are separate ifs but all test one value, so at most one runs; for example
			// 9, 10 and 14 all load the same regional page.
			if (result == 1) {

				webView.loadUrl("http://www.samsung.com/ca/");
				// This goes through the override below, which ignores the WebView, so the banner
				// layout stays on screen.
				setContentView(webView);

			}
			;

			if (result == 2) {

				webView.loadUrl("http://www.samsung.com/mx/");
				setContentView(webView);

			}
			;
			if (result == 3) {

				webView.loadUrl("http://www.samsung.com/us/");
				setContentView(webView);

			}
			;
			if (result == 4) {

				webView.loadUrl("http://www.samsung.com/ar/");
				setContentView(webView);

			}
			;
			if (result == 5) {

				webView.loadUrl("http://www.samsung.com/br/");
				setContentView(webView);

			}
			;
			if (result == 6) {

				webView.loadUrl("http://www.samsung.com/bo/");
				setContentView(webView);

			}
			;
			if (result == 7) {

				webView.loadUrl("http://www.samsung.com/cl/");
				setContentView(webView);

			}
			;
			if (result == 8) {

				webView.loadUrl("http://www.samsung.com/co/");
				setContentView(webView);

			}
			;
			if (result == 9) {

				webView.loadUrl("http://www.samsung.com/latin/");
				setContentView(webView);

			}
			;
			if (result == 10) {

				webView.loadUrl("http://www.samsung.com/latin/");
				setContentView(webView);

			}
			;
			if (result == 11) {

				webView.loadUrl("http://www.samsung.com/py/");
				setContentView(webView);

			}
			;
			if (result == 12) {

				webView.loadUrl("http://www.samsung.com/pe/");
				setContentView(webView);

			}
			;
			if (result == 13) {

				webView.loadUrl("http://www.samsung.com/uy/");
				setContentView(webView);

			}
			;
			if (result == 14) {

				webView.loadUrl("http://www.samsung.com/latin/");
				setContentView(webView);

			}
			;
			if (result == 15) {

				webView.loadUrl("http://www.samsung.com/at/");
				setContentView(webView);

			}
			;
			if (result == 16) {

				webView.loadUrl("http://www.samsung.com/be/");
				setContentView(webView);

			}
			;
			if (result == 17) {

				webView.loadUrl("http://www.samsung.com/cz/");
				setContentView(webView);

			}
			;
			if (result == 18) {

				webView.loadUrl("http://www.samsung.com/dk/");
				setContentView(webView);

			}
			;
			if (result == 19) {

				webView.loadUrl("http://www.samsung.com/fi/");
				setContentView(webView);

			}
			;
			if (result == 20) {

				webView.loadUrl("http://www.samsung.com/fr/");
				setContentView(webView);

			}
			;
			if (result == 21) {

				webView.loadUrl("http://www.samsung.com/de/");
				setContentView(webView);

			}
			;
			if (result == 22) {

				webView.loadUrl("http://www.samsung.com/uk/");
				setContentView(webView);

			}
			;
			if (result == 23) {

				webView.loadUrl("http://www.samsung.com/it/");
				setContentView(webView);

			}
			;
			if (result == 24) {

				webView.loadUrl("http://www.samsung.com/nl/");
				setContentView(webView);

			}
			;
			if (result == 25) {

				webView.loadUrl("http://www.samsung.com/ru/");
				setContentView(webView);

			}
			;
			if (result == 26) {

				webView.loadUrl("http://www.samsung.com/es/");
				setContentView(webView);

			}
			;
			if (result == 27) {

				webView.loadUrl("http://www.samsung.com/au/");
				setContentView(webView);

			}
			;
			if (result == 28) {

				webView.loadUrl("http://www.samsung.com/cn/");
				setContentView(webView);

			}
			;
			if (result == 29) {

				webView.loadUrl("http://www.samsung.com/in/");
				setContentView(webView);

			}
			;
			if (result == 30) {

				webView.loadUrl("http://www.samsung.com/id/");
				setContentView(webView);

			}
			;
			if (result == 31) {

				webView.loadUrl("http://www.samsung.com/jp/");
				setContentView(webView);

			}
			;
			if (result == 32) {

				webView.loadUrl("http://www.samsung.com/nz/");
				setContentView(webView);

			}
			;
			if (result == 33) {

				webView.loadUrl("http://www.samsung.com/pk/");
				setContentView(webView);

			}
			;
			if (result == 34) {

				webView.loadUrl("http://www.samsung.com/ph/");
				setContentView(webView);

			}
			;
			if (result == 35) {

				webView.loadUrl("http://www.samsung.com/sg/");
				setContentView(webView);

			}
			;
			if (result == 36) {

				webView.loadUrl("http://www.samsung.com/za/");
				setContentView(webView);

			}
			;

		} catch (Exception e) {
		}

		/* WebView */
		webView.getSettings().setJavaScriptEnabled(true); // enable javascript
		// These settings are applied after the branch above has already issued loadUrl.
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings()
				.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setUseWideViewPort(false);
		// Replaces the default user agent entirely with the bare string, not appending to it.
		webView.getSettings().setUserAgentString("Android");
		webView.setClickable(true);
		webView.setWebChromeClient(new WebChromeClient());

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Load errors are surfaced only as a short toast carrying the description text.
				Toast.makeText(Web.this, description, Toast.LENGTH_SHORT).show();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView w, String url) {
				// Every link is loaded in this same WebView; returning true marks the navigation
				// as handled here, so no outside app is asked to open it.
				webView.loadUrl(url);
				return true;
			}

			public void onLoadResource(WebView view, String url) {
				// History is wiped on each resource load and again when a page finishes, so
				// canGoBack is usually false and the back key mostly takes the finish branch in
				// onKeyDown.
				webView.clearHistory();
				super.onLoadResource(webView, url);
			}

			public void onPageFinished(WebView w, String url) {
				webView.clearHistory();
				super.onPageFinished(webView, url);

			}

		});

	}

	// The WebView already sits in activity_web above the banner, so showing it keeps the layout.
	@Override
	public void setContentView(View view) {
		// Only the WebView is ignored; any other view still replaces the content as usual.
		if (view != webView) {
			super.setContentView(view);
		}
	}

	/* if back */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Even when history exists, back does not stay in the site: it steps back, clears the
		// cache, blanks the WebView and then finishes the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& webView.canGoBack()) {
			webView.goBack();
			webView.clearCache(true);
			webView.clearView();
			webView.destroyDrawingCache();
			webView.loadUrl("about:blank");
			finish();
			return true;

		}
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {

			// Volume keys are reported as unhandled and never reach super.
			return false;

		}
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {

			return false;

		} else if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Back with no history finishes the activity before passing to super.
			finish();

		}
		;
		// Reached for back with no history, after finish has been requested, and for every other
		// key.
		return super.onKeyDown(keyCode, event);

	}
	/**
	 * Called from onAdLoaded; the isLoaded check makes a call made before loading completes do
	 * nothing.
	 */
	public void displayInterstitial() {

		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
