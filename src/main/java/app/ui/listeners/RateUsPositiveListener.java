package app.ui.listeners;

import android.content.DialogInterface;

import app.prefs.SharedPrefsProvider;

import com.VeldeRio.AdvancedLeadership.MainActivity;

// "Rate Us": records the review, so the prompt never comes again, and opens the store.
public final class RateUsPositiveListener implements DialogInterface.OnClickListener {

	public final MainActivity activity;

	public RateUsPositiveListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			SharedPrefsProvider.getPrefs(activity).edit().putBoolean("IS_APP_REVIEW_GIVEN", true).apply();
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.openPlayStore();
	}
}
