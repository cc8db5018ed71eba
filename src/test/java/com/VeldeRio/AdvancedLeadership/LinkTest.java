/*
 * Feeds link taps straight to the WebView's client and follows what MainActivity does next. With
 * an interstitial ready, it shows a non-cancelable wait dialog, shows the ad after 1000 ms, and
 * loads the link once the ad closes. With none ready, it loads the link at once and replaces the
 * interstitial. market: links start a view intent and return to the start page, falling back to
 * the https store page when only a browser answers.
 */
package com.VeldeRio.AdvancedLeadership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.webkit.WebView;

import com.facebook.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A link tapped in the page, as the WebView hands it to its client. */
@RunWith(RobolectricTestRunner.class)
public class LinkTest {
    private static final String TAB1 = "file:///android_asset/tab1.html";
    private static final String TAB2 = "file:///android_asset/tab2.html";
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.VeldeRio.AdvancedLeadership";

    private MainActivity activity;
    private WebView webView;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = activity.webView;
    }

    private void tap(String url) {
        // The client handles each link itself, so the WebView must not load it as well.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url));
    }

    private String loadedUrl() {
        // This is the last URL handed to loadUrl; the shadow does no real loading, so it is what
        // the app asked for.
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void linkWithAdReadyShowsWaitDialogThenAdThenOpensLink() {
        InterstitialAd ad = MainActivity.interstitialAd;
        // At launch the interstitial has already filled, because its loadAd reports success before
        // returning.
        assertTrue(ad.isAdLoaded());

        tap(TAB2);
        ProgressDialog dialog = MainActivity.loadingDialog;
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Please Wait while Loading Ads.....", shadowOf(dialog).getMessage().toString());
        // The link is not loaded yet: tab1 stays the last URL while the wait dialog shows.
        assertEquals(TAB1, loadedUrl());

        // At 999 ms the dialog still shows, so the ad waits a full 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(dialog.isShowing());

        // The ad shows, the stand-in closes it on the next turn, and the link opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(dialog.isShowing());
        assertEquals(TAB2, loadedUrl());
        // The dismissal path loaded a fresh interstitial, so the next link can show an ad again.
        assertTrue(ad.isAdLoaded());

        // The next link goes through the next ad the same way.
        tap(TAB1);
        // A single 1000 ms idle is enough, because the ad's dismissal is posted with no delay and
        // runs in the same idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(MainActivity.loadingDialog.isShowing());
        assertEquals(TAB1, loadedUrl());
    }

    @Test
    public void linkWithNoAdReadyOpensAtOnceAndLoadsNewAd() {
        // This ad is never loaded, so isAdLoaded is false and the link must not wait for it.
        InterstitialAd unloaded = new InterstitialAd(activity, "");
        MainActivity.interstitialAd = unloaded;

        tap(TAB2);
        assertEquals(TAB2, loadedUrl());
        // The path without an ad opens the link with no message.
        assertNull(ShadowToast.getLatestToast());
        // The activity swapped in a new interstitial, and it filled at once.
        assertNotSame(unloaded, MainActivity.interstitialAd);
        assertTrue(MainActivity.interstitialAd.isAdLoaded());

        // Back after a link returns to the start page instead of counting toward exit.
        TestDevice.pressBack(activity);
        assertEquals(TAB1, loadedUrl());
        // No exit toast appears, so this press did not count as a first exit press.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void marketLinkOpensStoreAndReturnsToStartPage() {
        // Starting on tab2 makes the return to tab1 visible.
        webView.loadUrl(TAB2);
        tap("market://details?id=com.VeldeRio.AdvancedLeadership");
        TestDevice.assertViewStarted(activity, "market://details?id=com.VeldeRio.AdvancedLeadership");
        // After the store intent, the WebView is sent back to the start page.
        assertEquals(TAB1, loadedUrl());
    }

    @Test
    public void marketLinkWithNoStoreAppOpensStoreWebsite() {
        // The market: intent now resolves to nothing, so only the https fallback can be started.
        TestDevice.onlyBrowserFor(activity, STORE);
        tap("market://details?id=com.VeldeRio.AdvancedLeadership");
        // The fallback opens the same app's page on the store website.
        TestDevice.assertViewStarted(activity, STORE);
    }
}
