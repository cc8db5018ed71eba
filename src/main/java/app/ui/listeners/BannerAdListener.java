/*
 * Each of the four banner ad callbacks only writes a tagged line through MainActivity.logDebug;
 * the listener keeps no state and never changes the banner.
 */
package app.ui.listeners;

import com.VeldeRio.AdvancedLeadership.MainActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

// Logs each callback of the banner ad.
public final class BannerAdListener implements AdListener {

	/**
	 * The activity argument is not stored, because the callbacks reach MainActivity only through
	 * its static logger.
	 */
	public BannerAdListener(MainActivity activity) {
	}

	@Override
	public void onError(Ad ad, AdError error) {
		// The error's message is appended, so the log shows why the banner failed to fill.
		MainActivity.logDebug("Banner-onError " + error.getErrorMessage());
	}

	@Override
	public void onAdLoaded(Ad ad) {
		MainActivity.logDebug("Banner-onAdLoaded");
	}

	@Override
	public void onAdClicked(Ad ad) {
		MainActivity.logDebug("Banner-onAdClicked");
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		MainActivity.logDebug("Banner-onLoggingImpression");
	}
}
