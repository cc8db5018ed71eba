package app.ui.listeners;

import android.content.DialogInterface;

import com.VeldeRio.AdvancedLeadership.MainActivity;

// Logs the cancellation; the dismiss listener then lets go of the dialog.
public final class RateDialogCancelListener implements DialogInterface.OnCancelListener {

	public RateDialogCancelListener(MainActivity activity) {
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		MainActivity.logDebug("RateDialog-onCancel");
	}
}
