package app.ui.listeners;

import android.content.DialogInterface;

import com.VeldeRio.AdvancedLeadership.MainActivity;

// "Remind later": closes the dialog. The count is already back at 0, so the prompt comes again
// after three more exits.
public final class RemindLaterListener implements DialogInterface.OnClickListener {

	public RemindLaterListener(MainActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
