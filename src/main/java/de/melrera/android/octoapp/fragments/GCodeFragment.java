/*
 * Lists a printer's G-code files newest first and opens a details screen for the file tapped. The
 * fragment is its own Retrofit callback. An initial load, a swipe refresh, the reload menu item
 * and a file-deleted event all pass the file list to success, which fills the adapter and stops
 * both loading indicators. Without a selected printer or a connection, one built-in sample file
 * goes through that same success path. The fragment stays on the event bus from view creation to
 * view destruction. A settings change redraws the rows, and a deleted file triggers a new fetch.
 */
package de.melrera.android.octoapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.common.eventbus.Subscribe;

import de.melrera.android.octoapp.GCodeFileDetailsActivity;
import de.melrera.android.octoapp.R;
import de.melrera.android.octoapp.adapter.FilelistAdapter;
import de.melrera.android.octoapp.api.ApiHelper;
import de.melrera.android.octoapp.events.OnGCodeFileDeletedEvent;
import de.melrera.android.octoapp.events.OnPrinterSettingsChangedEvent;
import de.melrera.android.octoapp.helper.EventBusHelper;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.interfaces.OnFilelistItemSelectedListner;
import de.melrera.android.octoapp.models.Filament;
import de.melrera.android.octoapp.models.GCodeFile;
import de.melrera.android.octoapp.models.GCodeFileAnalysis;
import de.melrera.android.octoapp.models.Printer;
import de.melrera.android.octoapp.models.SampleGCodeFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class GCodeFragment extends Fragment implements OnFilelistItemSelectedListner, Callback<List<GCodeFile>> {

	private LinearLayoutManager layoutManager;
	private RecyclerView recyclerView;
	private FilelistAdapter adapter;
	/**
	 * Read once in setupFileList; the reload menu item checks this value, not a fresh lookup.
	 */
	private Printer selectedPrinter;
	Context context;

	@InjectView(R.id.file_refresh_layout)
	SwipeRefreshLayout mRefreshLayout;
	@InjectView(R.id.fragment_gcode_progressbar)
	ProgressBar mProgressBar;

	/**
	 * Mandatory empty constructor for the fragment manager to instantiate the
	 * fragment (e.g. upon screen orientation changes).
	 */
	public GCodeFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_gcodefiles, container, false);
		context = getActivity().getApplicationContext();
		ButterKnife.inject(this, rootView);

		mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// When no request is sent, the spinner must be stopped here, since only success or
				// failure would otherwise stop it.
				if (PrinterHelper.hasSelectedPrinter(context) && PrinterHelper.isConnected){
					ApiHelper.getInstance(context).getFiles(GCodeFragment.this);
				}else{
					mRefreshLayout.setRefreshing(false);
				}

			}
		});
		
		setHasOptionsMenu(true);

		// Runs after inject, because success may be called right away and uses the injected
		// refresh layout and progress bar.
		setupFileList(rootView);

		// Registered while the view exists, so a file deleted on the details screen reaches the
		// list behind it.
		EventBusHelper.getInstance().register(this);

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBusHelper.getInstance().unregister(this);
	}

	private void setupFileList(View rootView) {
		recyclerView = (RecyclerView) rootView.findViewById(R.id.fileList);
		if (recyclerView != null) {
			// The adapter gets this fragment as its item listener, so taps arrive at itemSelected.
			adapter = new FilelistAdapter(this);

			layoutManager = new LinearLayoutManager(getActivity());
			recyclerView.setHasFixedSize(true);
			recyclerView.setLayoutManager(layoutManager);
			recyclerView.setAdapter(adapter);
		}
		selectedPrinter = PrinterHelper.getSelectedPrinter(context);
		
		// Offline, the sample list goes through success with a null response, so the same sort,
		// adapter fill and spinner stop apply.
		if(selectedPrinter == null ||!PrinterHelper.isConnected){
			// Show sample data if you're not connected 
			GCodeFile gCodeFile = getGCodeSample();
			List<GCodeFile> files =  new ArrayList<GCodeFile>();
			files.add(gCodeFile);
			success(files, null);
		}else{
			ApiHelper.getInstance(context).getFiles(this);
		}
	}


	@Override
	public void success(List<GCodeFile> fileList, Response response) {
		// Cleared first, so a reload replaces the rows instead of appending to them.
		adapter.clear();

		// Sorts oldest first by upload timestamp, and the reverse below turns that into newest
		// first. For example, timestamps 100, 300 and 200 sort to 100, 200, 300 and then show as
		// 300, 200, 100. The passed list itself is reordered.
		Collections.sort(fileList, new Comparator<GCodeFile>() {
			@Override
			public int compare(GCodeFile gCodeFile, GCodeFile gCodeFile2) {
				return ((gCodeFile.getUploadTimestamp() > gCodeFile2
						.getUploadTimestamp()) ? 1
						: ((gCodeFile.getUploadTimestamp() < gCodeFile2
								.getUploadTimestamp()) ? -1 : 0));
			}
		});
		Collections.reverse(fileList);

		adapter.add(fileList);
		adapter.notifyDataSetChanged();
		
		// Both indicators stop, whichever of them started the request.
		mRefreshLayout.setRefreshing(false);
		mProgressBar.setVisibility(View.GONE);
		
	}

	@Override
	public void failure(RetrofitError error) {
		// The spinners stop as after a reply.
		ApiHelper.getInstance(context).handleCommonError(error);
		// The spinners stop as after a reply.
		mRefreshLayout.setRefreshing(false);
		mProgressBar.setVisibility(View.GONE);
	}

	@Override
	public void itemSelected(GCodeFile file) {
		Intent i = new Intent(context, GCodeFileDetailsActivity.class);
		Bundle bundle = new Bundle();
		// The whole file object goes to the details activity as a Serializable extra under this
		// key.
		bundle.putSerializable("GCODE_FILE", file);
		i.putExtras(bundle);
		// The no-animation flag here and overridePendingTransition(0, 0) below together suppress
		// the transition.
		i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(i);
		// Cancel activity transition animation
		getActivity().overridePendingTransition(0, 0);

	}
	
	@Subscribe
	public void handleOnPrinterSettingsChangedEvent(OnPrinterSettingsChangedEvent printerSettingsChangedEvent) {
		// Only redraws the existing rows; no new file list is requested. The adapter is null if
		// the layout had no file list view.
		if (adapter != null){
			adapter.notifyDataSetChanged();
		}
	}
	
	@Subscribe
	public void handleOnGCodeFileDeletedEvent(OnGCodeFileDeletedEvent event) {
		// Fetches from the server without checking for a selected printer or connection first.
		ApiHelper.getInstance(context).getFiles(this);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_gcodefragment, menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
	        case R.id.action_reloadFilelist:
	        	// The progress bar is shown only when a request is sent; success or failure hides
	        	// it again.
	        	if(selectedPrinter !=null && PrinterHelper.isConnected){
	        		mProgressBar.setVisibility(View.VISIBLE);
	        		ApiHelper.getInstance(context).getFiles(this);
	        	}
	            return true;
	        default:
	            // Every item, including unknown ones, is reported as handled.
	            return true;
	    }
	}
	
	
	/**
	 * Builds the offline placeholder from fixed values. As a SampleGCodeFile, the details screen
	 * refuses to delete it.
	 */
	public GCodeFile getGCodeSample(){
		GCodeFile gCodeFile = new SampleGCodeFile();
		gCodeFile.setSize(912261);
		gCodeFile.setOrigin(GCodeFile.Origin.local);
		gCodeFile.setUploadTimestamp(1417452150);
		
		gCodeFile.setAmountOfFailures(0);
		gCodeFile.setAmountOfSuccess(2);
		gCodeFile.setLastPrintSuccessful(true);
		gCodeFile.setLastPrintTimestamp(1417472150);
		
		GCodeFileAnalysis gCodeFileAnalysis = new GCodeFileAnalysis();
		Filament filament = new Filament();
		// The filament object is attached before its length and volume are set below.
		gCodeFileAnalysis.setFilament(filament);
		gCodeFileAnalysis.setEstimatedPrintTime(2000);
		filament.setLength(230);
		filament.setVolume(2.0f);

		gCodeFile.setGCodeFileAnalysis(gCodeFileAnalysis);
		return gCodeFile;
	}
}
