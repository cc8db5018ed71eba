/*
 * Launches MainActivity under Robolectric and checks the start page: the menu bar view exists, the
 * WebView has loaded tab1.html from assets, and the ads container's first child is the static
 * bannerAd. The banner's laid-out height is then compared with 50 dp on a default screen and with
 * 90 dp under the large qualifier, each converted to pixels through the display density.
 */
package com.VeldeRio.AdvancedLeadership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static View launchAndGetBanner() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.menu_ground));
        WebView webView = activity.findViewById(R.id.wvMain);
        assertEquals("file:///android_asset/tab1.html", shadowOf(webView).getLastLoadedUrl());
        LinearLayout ads = activity.findViewById(R.id.llAds);
        // assertSame shows that the layout holds the very banner the activity keeps in its static
        // field.
        assertSame(MainActivity.bannerAd, ads.getChildAt(0));
        return ads.getChildAt(0);
    }

    @Test
    public void launchShowsStartPageAndSmallBanner() {
        View banner = launchAndGetBanner();
        // AdView measures its height as its AdSize in dp times the density. For example, a density
        // of 1.5 gives Math.round(75.0), which is 75 px.
        assertEquals(Math.round(50 * banner.getResources().getDisplayMetrics().density), banner.getHeight());
    }

    @Test
    @Config(qualifiers = "large")
    public void largeScreenGetsTallBanner() {
        View banner = launchAndGetBanner();
        assertEquals(Math.round(90 * banner.getResources().getDisplayMetrics().density), banner.getHeight());
    }
}
