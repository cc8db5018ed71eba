package app.ui.listeners;

import android.content.DialogInterface;

import com.VeldeRio.AdvancedLeadership.MainActivity;

// Logs the dismissal and lets go of the activity's rate dialog.
public final class RateDialogDismissListener implements DialogInterface.OnDismissListener {

	public final MainActivity activity;

	public RateDialogDismissListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		MainActivity.logDebug("RateDialog-onDismiss");
		activity.rateDialog = null;
	}
}
