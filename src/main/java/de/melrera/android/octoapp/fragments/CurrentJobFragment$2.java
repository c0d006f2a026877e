package de.melrera.android.octoapp.fragments;

import android.content.DialogInterface;
import android.widget.Button;

import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.api.ApiHelper;
import de.melrera.android.octoapp.models.commands.CancelCommand;
import de.melrera.android.octoapp.models.commands.PauseCommand;
import de.melrera.android.octoapp.models.commands.PrinterCommand;

/**
 * Positive button of the confirmation dialog; keeps the clicked button to pick the command.
 */
class CurrentJobFragment$2 implements DialogInterface.OnClickListener {
	final CurrentJobFragment fragment;
	final Button button;

	CurrentJobFragment$2(CurrentJobFragment fragment, Button button) {
		this.fragment = fragment;
		this.button = button;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Controls are disabled before sending so no second command can be confirmed meanwhile;
		// they return on failure or on a connection update.
		fragment.disableControls();
		PrinterCommand command = null;

		// Any button other than cancel sends PauseCommand, so the toggle sends the same command
		// whether the job is paused or printing.
		if (button.getId() == R.id.cancelButton) {
			command = new CancelCommand();
		} else {
			command = new PauseCommand();
		}

		ApiHelper.getInstance(fragment.appContext).sendCommand(command, new CurrentJobFragment$2$1(this, fragment.appContext));
		dialog.dismiss();
	}
}
