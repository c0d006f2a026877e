/*
 * Runs the print and delete buttons on a G-code file's details screen and sets whether each is
 * usable from the printer's state. On creation it reads the selected printer. If that printer is
 * printing this file, both buttons are disabled; if it is printing another file, only print is
 * disabled. While the fragment is started it is registered on the event bus, so connection changes
 * toggle the print button. Clicks call the API. A successful delete posts a file-deleted event, so
 * the list behind this screen reloads, and then closes the activity.
 */
package de.melrera.android.octoapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.common.eventbus.Subscribe;

import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.api.ApiHelper;
import de.melrera.android.octoapp.api.OctoPrintUniversalCallback;
import de.melrera.android.octoapp.events.OnConnectionChangedEvent;
import de.melrera.android.octoapp.events.OnGCodeFileDeletedEvent;
import de.melrera.android.octoapp.helper.EventBusHelper;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.models.GCodeFile;
import de.melrera.android.octoapp.models.Job;
import de.melrera.android.octoapp.models.Printer;
import de.melrera.android.octoapp.models.SampleGCodeFile;
import de.melrera.android.octoapp.models.SerialConnection;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class GCodeFileDetailsControlFragment extends AbstractGCodeDetailsFragment implements View.OnClickListener  {
	/**
	 * Application context, used for API calls and toasts so the callbacks don't depend on the
	 * fragment's activity.
	 */
	Context context;
	
	/**
	 * Package-visible so the view injector can assign it; null until ButterKnife.inject runs.
	 */
	@InjectView(R.id.printFileButton) Button printButton;
	@InjectView(R.id.deleteFileButton) Button deleteButton;
	
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_gcode_details_control, container, false);
		// Must run before the listeners are set below, or the button fields are still null.
		ButterKnife.inject(this, view);

		context = getActivity().getApplicationContext();
		printButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		
		
		// With no selected printer or no serial connection, both buttons stay enabled.
		Printer printer = PrinterHelper.getSelectedPrinter(context);
		if (printer == null){
			return view;
		}
		SerialConnection serialConnection = printer.getSerialConnection();
		if (serialConnection == null){
			return view;
		}
		// If the printer is printing but reports no current job, both buttons also stay enabled.
		if (SerialConnection.isPrinting(serialConnection.getState())){
			// Currently printing
			Job currentJob = printer.getCurrentJob();
			if (currentJob != null){
				GCodeFile printedGCodeFile = currentJob.getGCodeFile();
				// Check if it is the same file as on the view
				if (getGCodeFile().equals(printedGCodeFile)){
					// Same file. Deactivate buttons
					disableButtons();
				} else {
					// Other file. disable print button
					printButton.setEnabled(false);
				}
			}
		}	
		
		return view;
	}

	private void disableButtons() {
		printButton.setEnabled(false);
		deleteButton.setEnabled(false);
	}
	

	/**
	 * Only the print button follows the connection state; the delete button keeps whatever
	 * onCreateView or a click left it at.
	 */
	@Subscribe
	public void handleOnConnectionChangedEvent(OnConnectionChangedEvent connectionChangedEvent) {
		SerialConnection serialConnection = connectionChangedEvent.getSerialConnection();
		if (serialConnection == null) return;

		if (SerialConnection.isPrinting(serialConnection.getState())) {
			printButton.setEnabled(false);
		} else {
			printButton.setEnabled(true);
		}
	}

	@Override
	public void onClick(View v) {
		// Read once and captured by both callbacks, so a reply always refers to the file that was
		// clicked.
		final GCodeFile gCodeFile = getGCodeFile();
	    if (v.equals(printButton)){
	    	ApiHelper.getInstance(context).startPrint(gCodeFile, new OctoPrintUniversalCallback(context){
				// Once a print starts, this file is being printed, so both buttons are disabled,
				// matching the same-file case in onCreateView.
				@Override public void success(OctoPrintUniversalCallback callback, Response response) {
					Toast.makeText(context, R.string.printStarted, Toast.LENGTH_SHORT).show();
					printButton.setEnabled(false);
					deleteButton.setEnabled(false);
				}
	    		
	    		@Override public void failure(RetrofitError error) {
	    			// An HTTP 409 reply gets its own message; other errors, and a null error or
	    			// one without a response, go to the shared handling in the parent callback.
	    			if (error != null && error.getResponse() != null && error.getResponse().getStatus() == 409) {
						Toast.makeText(context, R.string.conflict, Toast.LENGTH_LONG).show();
					} else {
						super.failure(error);
					}
				} 
	        });
	    }else if (v.equals(deleteButton)){
	    	// The offline sample file exists only on this device, so no delete request is sent for
	    	// it.
	    	if (gCodeFile instanceof SampleGCodeFile){
	    		Toast.makeText(context,R.string.cantDeleteSampleFile, Toast.LENGTH_LONG).show();
	    	}else{
				// Kept here: the screen may be closed before the answer comes.
				final FragmentActivity activity = getActivity();
				ApiHelper.getInstance(context).deleteFile(gCodeFile, new OctoPrintUniversalCallback(context) {
					@Override
					public void success(OctoPrintUniversalCallback callback, Response response) {
						Toast.makeText(context, R.string.fileDeleted, Toast.LENGTH_SHORT).show();
						// The event is posted before the activity finishes, so the list fragment,
						// which stays registered while its view exists, fetches the files again.
						EventBusHelper.getInstance().post(new OnGCodeFileDeletedEvent(gCodeFile));
						activity.finish();
					}

					@Override
					public void failure(RetrofitError error) {
						// Here a 409 is reported as a print in progress, since the server refuses
						// to delete while printing.
						if (error != null && error.getResponse() != null && error.getResponse().getStatus() == 409) {
							Toast.makeText(context, R.string.printInProgress, Toast.LENGTH_LONG).show();
						} else {
							super.failure(error);
						}
					}
				});
			}
	    }
		
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Registered only between onStart and onStop, so connection events reach the buttons only
		// while the fragment is started.
		EventBusHelper.getInstance().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBusHelper.getInstance().unregister(this);
	}

}
