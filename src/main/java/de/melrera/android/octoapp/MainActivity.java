/*
 * Runs the main screen of a printer-monitoring app. A navigation drawer swaps content fragments in
 * a placeholder, and its header shows the selected printer's name, address and connection state. A
 * sliding bottom panel holds a current-job view, a no-printer view or a connection-error view.
 * Event-bus subscribers drive most updates: a connection change requests the server version until
 * one request succeeds, then fetches the printer settings and shows or hides the job panel, while
 * failures show the error panel or an occasional toast. The activity is subscribed only between
 * onStart and onStop, registered right after a shared guard object, and printer additions come
 * back from a separate wizard through onActivityResult.
 */
package de.melrera.android.octoapp;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.github.fernandodev.easyratingdialog.library.EasyRatingDialog;
import com.google.common.eventbus.Subscribe;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.melrera.android.library.utils.Layout;
import de.melrera.android.octoapp.adapter.OctoNavigationDrawerAdapter;
import de.melrera.android.octoapp.adapter.PrintersAdapter;
import de.melrera.android.octoapp.api.ApiHelper;
import de.melrera.android.octoapp.api.OctoPrintConverter;
import de.melrera.android.octoapp.events.OnConnectionChangedEvent;
import de.melrera.android.octoapp.events.OnConnectionFailureEvent;
import de.melrera.android.octoapp.events.OnPrinterDeletedEvent;
import de.melrera.android.octoapp.events.OnPrinterSelectionChangedEvent;
import de.melrera.android.octoapp.events.OnPrinterSettingsChangedEvent;
import de.melrera.android.octoapp.events.OnProVersionPurchasedEvent;
import de.melrera.android.octoapp.events.SelectedPrinterDeselectedEvent;
import de.melrera.android.octoapp.fragments.ConnectionErrorFragment;
import de.melrera.android.octoapp.fragments.CurrentJobFragment;
import de.melrera.android.octoapp.fragments.GCodeFragment;
import de.melrera.android.octoapp.fragments.ImprintDialogFragment;
import de.melrera.android.octoapp.fragments.NoPrinterFragment;
import de.melrera.android.octoapp.fragments.PrinterManagementFragment;
import de.melrera.android.octoapp.fragments.ProVersionFragment;
import de.melrera.android.octoapp.fragments.StatusFragment;
import de.melrera.android.octoapp.fragments.addprinter.ControlFragment;
import de.melrera.android.octoapp.fragments.dialogs.FeedbackDialogFragment;
import de.melrera.android.octoapp.helper.ApiFormatter;
import de.melrera.android.octoapp.helper.EventBusHelper;
import de.melrera.android.octoapp.helper.NotificationHelper;
import de.melrera.android.octoapp.helper.PreferenceHelper;
import de.melrera.android.octoapp.helper.PrinterGuard;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.helper.PurchaseHelper;
import de.melrera.android.octoapp.models.Printer;
import de.melrera.android.octoapp.models.SerialConnection;
import de.melrera.android.octoapp.models.Settings;
import de.melrera.android.octoapp.models.Version;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MainActivity extends ActionBarActivity implements AdapterView.OnItemClickListener {


    public static final String TAG = "MainActivity";
    /**
     * Static set of accepted server versions, filled once per process in onCreate. It is compared
     * against the version string left after extractServerVersion cuts off everything from the
     * first '-'.
     */
    static Set<String> supportedServerVersions;
    /**
     * Static, so it outlives a recreated activity in the same process. It becomes true only in a
     * successful version callback, so every connection change before that starts another version
     * request.
     */
    static boolean versionFetched = false;
    /**
     * Request codes matched in onActivityResult; the add-printer code is also the one
     * dispatchAddPrinterIntent starts the wizard with.
     */
    public static final int REQ_CODE_ADD_PRINTER = 30912;
    public static final int REQ_CODE_FIRST_PRINTER = 1231;

    private static PrinterGuard printerGuard;

    /**
     * Application context set in onCreate, used for the helpers and toasts; dialogs are built with
     * the activity itself instead.
     */
    Context context;

    // App views
    @InjectView(R.id.drawer_layout) DrawerLayout mDrawerLayout;
    @InjectView(R.id.drawer_list) ListView mDrawerList;
    @InjectView(R.id.printer_detail) TextView mCurrentPrinterName;
    @InjectView(R.id.printer_ip) TextView mCurrentPrinterIP;
    @InjectView(R.id.printer_state) TextView mCurrentPrinterState;
    @InjectView(R.id.navi_drawer_wrapper) ViewGroup mDrawerWrapper;
    @InjectView(R.id.toolbar) Toolbar mToolbar;
    @InjectView(R.id.sliding_layout) SlidingUpPanelLayout mSlidingPanelLayout;
    @InjectView(R.id.printer_list) ListView mPrinterList;

    @InjectView(R.id.more_printers_button) ImageView mMorePrintersButton;
    /**
     * The wrapper's pixel height doubles as the open state of the printer list: 0 means closed,
     * anything else means open.
     */
    @InjectView(R.id.more_printer_list_wrapper) ViewGroup mPrinterListWrapper;

    @InjectView(R.id.thanks_for_pro) TextView mThanksForPro;

    private PrintersAdapter printersAdapter;

    /**
     * True while the error fragment sits in the sliding panel; showConnectionError does nothing
     * while it is set.
     */
    private boolean connectionErrorShown = false;

    /**
     * Grows by 180 on each toggle and is never reset (0, 180, 360, ...), so each animation starts
     * from the arrow's current angle.
     */
    private float printersArrowRotation;

    private ActionBarDrawerToggle drawerToggle;
    private ConnectionErrorFragment connectionErrorFragment;
    /**
     * True once the current-job fragment has been placed. It is cleared whenever another fragment
     * takes the panel or a failure arrives, so the next printing event recreates the job fragment.
     */
    private boolean currentJobShown = false;
    /**
     * Counts HTTP 500 failures; the toast shows when the count is a multiple of 10, that is on the
     * 1st, 11th, 21st failure.
     */
    private int connectionErrorCount = 0;
    private PurchaseHelper purchaseHelper;
    private EasyRatingDialog ratingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.printer_framgent);
        this.context = getApplicationContext();
        // Binds the @InjectView fields to the layout set just above, so it must follow
        // setContentView and come before any use of those fields.
        ButterKnife.inject(this);

        // Static, so the set is built only on the first onCreate in the process.
        if(supportedServerVersions == null) {
            supportedServerVersions = new HashSet<>();
            supportedServerVersions.add("1.1.0");
            supportedServerVersions.add("1.1.1");
            supportedServerVersions.add("1.1.2");
            supportedServerVersions.add("1.2.0");
        }

        setSupportActionBar(mToolbar);



        mDrawerList.setAdapter(new OctoNavigationDrawerAdapter(context));
        mDrawerList.setOnItemClickListener(this);

        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerToggle.setDrawerIndicatorEnabled(true);
        mDrawerLayout.setDrawerListener(drawerToggle);

        // On this first call the printer adapter and the list's click listener are created.
        updatePrinterViews();

        // The panel starts hidden and is shown here only when no printer is stored yet.
        mSlidingPanelLayout.hidePanel();
        if (!PrinterHelper.hasPrinters(context)) {
            showNoPrinterPanel();
        }

        //Check if the sliding panel should be expanded on start
        Bundle extras = getIntent().getExtras();
        // The panel is expanded only when the extra is present and true.
        if(extras != null && extras.containsKey(NotificationHelper.START_SHOW_PROGRESS)){
            if(extras.getBoolean(NotificationHelper.START_SHOW_PROGRESS)){
                mSlidingPanelLayout.expandPanel();
            }
        }


        purchaseHelper = new PurchaseHelper();
        purchaseHelper.setup(context, null);

        ratingDialog = new EasyRatingDialog(this);

        // The notification service runs for the lifetime of this activity; onDestroy stops it
        // again.
        startService(new Intent(this, NotificationService.class));

        // Position 0 is the status page; an existing fragment with its tag is reused rather than
        // rebuilt.
        showFragment(0, false, true);

        // The thanks label stays hidden without the pro version until a purchase event makes it
        // visible.
        if(PreferenceHelper.hasProVersion(context) == false) {
            mThanksForPro.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Fetches and saves the settings for the current printer and
     * triggers the OnPrinterSettingsChangedEvent afterwards.
     */
    final void fetchSettings(){
        final Context context = getApplicationContext();
        // Captured at request time so the callback can tell whether the selection changed while
        // the request was running.
        final Printer requestedPrinter = PrinterHelper.getSelectedPrinter(context);
        ApiHelper.getInstance(context).getSettings(new Callback<Settings>() {
            @Override
            public void success(Settings settings, Response response) {

                // The settings belong to the printer selected when the request was made: once the
                // selection changed or was cleared, they are dropped.
                Printer printer = PrinterHelper.getSelectedPrinter(MainActivity.this.context);
                if (printer == null || !printer.equals(requestedPrinter)) {
                    return;
                }
                // Only the webcam settings come from the server: the axis inversion set in the
                // printer's settings stays.
                printer.getSettings().setWebcamSettings(settings.getWebcamSettings());

                PrinterHelper.save(context, printer);
                EventBusHelper.getInstance().post(new OnPrinterSettingsChangedEvent(printer));

            }

            @Override
            public void failure(RetrofitError error) {
                // Failures go to the helper's shared handling; the stored printer is left
                // unchanged.
                ApiHelper.getInstance(context).handleCommonError(error);
            }
        });

        // Runs each time a settings request starts, not when it returns.
        ratingDialog.onStart();
    }


    @OnClick(R.id.more_printers_button)
     void togglePrintersList(View view){

        // Target height in dp is 50 per printer plus 48; for example 3 printers give 3 * 50 + 48 =
        // 198 dp, which is converted to pixels below.
        int targetHeight = (printersAdapter.getCount() * 50) + 48;

        ValueAnimator animator = null;

        // A zero height means the list is closed, so it animates open from 0; any other height
        // animates from the full target down to 0.
        if(mPrinterListWrapper.getHeight() == 0){
            animator = ValueAnimator.ofInt(0, Layout.convertDpToPixel(getWindowManager(), targetHeight));
        } else {
            animator = ValueAnimator.ofInt(Layout.convertDpToPixel(getWindowManager(), targetHeight), 0);
        }

        animator.setDuration(300);


        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                // Writing the layout height and requesting layout on each frame is what actually
                // resizes the wrapper.
                mPrinterListWrapper.getLayoutParams().height = value.intValue();
                mPrinterListWrapper.requestLayout();
            }
        });

        animator.start();

        // The first argument is read before += runs, so for example 0 animates to 180 and the
        // field already holds 180 for the next toggle.
        ValueAnimator animatorRotation = ValueAnimator.ofFloat(printersArrowRotation, printersArrowRotation += 180f);
        animatorRotation.setDuration(300);

        animatorRotation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                mMorePrintersButton.setRotation(value.floatValue());
                mMorePrintersButton.requestLayout();
            }
        });

        animatorRotation.start();


    }

    @OnClick(R.id.add_printer)
    void dispatchAddPrinterIntent(View view) {

        List<Printer> printers = PrinterHelper.getPrinters(context);

        // Without the pro version only one printer may be added: with one or more stored, the pro
        // dialog opens instead of the wizard, while a null or empty list goes straight to the
        // wizard.
        if (!PreferenceHelper.hasProVersion(context) && printers != null && printers.size() > 0) {
            showProVersionDialog();
        } else {
            Intent addPrinterIntent = new Intent(MainActivity.this, AddPrinterActivity.class);
            addPrinterIntent.putExtra(AddPrinterActivity.FIRST_PRINTER, false);
            startActivityForResult(addPrinterIntent, REQ_CODE_ADD_PRINTER);
        }
    }

    private void showProVersionDialog(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.pro_version_dialog_title);
        builder.setMessage(R.string.pro_version_dialog_message);

        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Position 4 maps to the pro-version page in createFragment.
                showFragment(4, false, true);
                dialog.dismiss();
            }
        });
        builder.show();

    }

    @OnTouch({ R.id.add_printer, R.id.more_printers_button })
    boolean onTouch(View view, MotionEvent event) {

        View viewToHighlight;

        // For the arrow button its parent row is dimmed, so the whole row appears pressed.
        if(view.getId() == R.id.more_printers_button) {
            viewToHighlight = (View) view.getParent();
        } else {
            viewToHighlight = view;
        }

        final int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            viewToHighlight.setAlpha(0.6f);
        } else if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            viewToHighlight.setAlpha(1.0f);
        }

        // Returning false leaves the event unconsumed, so the @OnClick handlers for the same views
        // still fire.
        return false;
    }

    private void updatePrinterViews() {

        // Only the first call builds the adapter; later calls re-read the stored printers and
        // refresh the list.
        if (mPrinterList.getAdapter() == null) {
            printersAdapter = new PrintersAdapter(getApplicationContext(), this);
            mPrinterList.setAdapter(printersAdapter);
        } else {
            printersAdapter.readPrinters();
            printersAdapter.notifyDataSetChanged();
        }

        // The listener is set once; onItemClick tells this list from the drawer list by the
        // parent's id.
        if (mPrinterList.getOnItemClickListener() == null) {
            mPrinterList.setOnItemClickListener(this);
        }

        if (!PrinterHelper.hasSelectedPrinter(context)) {
            mCurrentPrinterName.setText(getString(R.string.printer_name));
            mCurrentPrinterIP.setText(getString(R.string.printer_ip));
        } else {

            Printer selectedPrinter = PrinterHelper.getSelectedPrinter(context);

            mCurrentPrinterName.setText(selectedPrinter.getName());
            mCurrentPrinterIP.setText(selectedPrinter.getIPAddress());

            // Unknown is shown when the selected printer has no serial connection stored yet.
            SerialConnection.State state = SerialConnection.State.Unknown;
            SerialConnection connection = selectedPrinter.getSerialConnection();

            if (connection != null) {
                state = connection.getState();
            }

            mCurrentPrinterState.setText(ApiFormatter.serialConnectionStateToString(state));

        }
    }

    private void checkServerVersion() {
        ApiHelper.getInstance(context).getVersion(new Callback<Version>() {
            @Override
            public void success(Version version, Response response) {

                String serverVersion = extractServerVersion(version);

                // The converter is given the version before the settings fetch below, whose
                // response it may need to parse.
                OctoPrintConverter.setVersion(serverVersion);
                versionFetched = true;

                // Trigger a settings fetch
                fetchSettings();

                // For example a server reporting "1.2.0-dev" is reduced to "1.2.0" and passes; any
                // string not in the set opens the dialog after the fetch has started.
                if (!supportedServerVersions.contains(serverVersion)) {
                    showUnsupportedVersionDialog();
                }

            }

            // A failure leaves versionFetched false, so the next connection event tries again.
            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    private String extractServerVersion(Version version){
        // For example "1.1.1-rc1" becomes "1.1.1"; a string without '-' is returned unchanged.
        String serverVersion = version.getServerVersion();
        // Cut off everything from the first '-' on
        if(serverVersion.contains("-")){
            serverVersion = serverVersion.substring(0, serverVersion.indexOf('-'));
        }

        return serverVersion;
    }


    final void showUnsupportedVersionDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(R.string.server_unsupported_dialog_title);
        builder.setMessage(R.string.server_unsupported_dialog_text);

        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.show();
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer indicator with the drawer's open state once the view state has been
        // restored.
        drawerToggle.syncState();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = true;

        // The drawer toggle gets the item first so the toolbar's drawer icon opens the drawer; in
        // that case handled stays true and no menu action runs.
        if(!drawerToggle.onOptionsItemSelected(item)) {

            if(item.getItemId() == R.id.action_feedback) {
                FragmentManager fm = getSupportFragmentManager();
                FeedbackDialogFragment dialogFragment = new FeedbackDialogFragment ();
                dialogFragment.show(fm, "FeedbackDialogManager");
                handled = true;
            }

            else if(item.getItemId() == R.id.action_imprint) {
                FragmentManager fm = getSupportFragmentManager();
                ImprintDialogFragment dialogFragment = new ImprintDialogFragment();
                dialogFragment.show(fm, "ImprintDialogFragment");
                handled = true;
            }else {
                handled = super.onOptionsItemSelected(item);
            }
        }

        return handled;
    }

    @Subscribe
    public void handleConnectionChangedEvent(OnConnectionChangedEvent event) {

        // The state is read here but the header is filled from the stored printer in
        // updatePrinterViews, which relies on the guard having stored it first.
        final SerialConnection.State state = event.getSerialConnection().getState();

        //Clean the mess up...
        if (connectionErrorShown) {
            // Any connection event removes an error panel shown earlier.
            hideConnectionError();
        }

        if (!versionFetched) {
            checkServerVersion();
        }

        updatePrinterViews();

        // The job fragment is placed only on the first printing event because currentJobShown is
        // set after the call; a non-printing state hides whatever the panel holds.
        if (SerialConnection.isPrinting(state)) {
            showCurrentJobPanel();
            currentJobShown = true;
        } else {
            //Hide it!
            currentJobShown = false;
            mSlidingPanelLayout.hidePanel();
        }
    }

    @Subscribe
    public void handleOnPrinterSettingsChangedEvent(OnPrinterSettingsChangedEvent event){
        // fetchSettings posts this event after saving, so the header is redrawn from the saved
        // printer.
        updatePrinterViews();
    }

    private void showCurrentJobPanel(){
        if (!currentJobShown) {

            // The panel's fragments go through the platform fragment manager, while the content
            // pages use the support manager, so their tags live in separate managers.
            android.app.FragmentManager fragmentManager = getFragmentManager();
            fragmentManager.beginTransaction().replace(
                    R.id.slidingPanel, new CurrentJobFragment(), "CurrentJobFragments").commit();
        }
        mSlidingPanelLayout.showPanel();
    }

    @Subscribe
    public void handleOnConnectionFailureEvent(OnConnectionFailureEvent event) {

        // A network failure shows the error panel, an HTTP 500 gives a rate-limited toast, and any
        // other kind or status only clears the job flag below.
        if (event.getError().getKind().equals(RetrofitError.Kind.NETWORK)) {
            showConnectionError();
        } else if(event.getError().getKind().equals(RetrofitError.Kind.HTTP)){
            if(event.getError().getResponse().getStatus() == 500){

                if( connectionErrorCount % 10 == 0){ //Do not put the toast on each failure, OK?! ;)
                    Toast.makeText(context, R.string.octo_stupid, Toast.LENGTH_LONG).show();
                }
                connectionErrorCount++;
            }
        }
        // Cleared in every case so a later printing event places a fresh job fragment.
        currentJobShown = false;
    }

    @Subscribe
    public void handleOnPrinterSelectionChangedEvent(OnPrinterSelectionChangedEvent event) {
        // The panel is closed until the next connection event for the new printer decides what it
        // should show.
        updatePrinterViews();

        //Closedown open panels
        mSlidingPanelLayout.hidePanel();

    }

    @Subscribe
    public void handleSelectedPrinterDeselectedEvent(SelectedPrinterDeselectedEvent event) {
        updatePrinterViews();
        // A new status fragment is forced so no data from the deselected printer remains, and the
        // drawer is left as it is.
        showFragment(0, true, false);
        // Stopping and starting the service restarts it for the changed selection.
        stopService(new Intent(this, NotificationService.class));
        startService(new Intent(this, NotificationService.class));
    }

    @Subscribe
    public void handleOnPrinterDeletedEvent(OnPrinterDeletedEvent event) {

        updatePrinterViews();

        // togglePrintersList flips the current state, so hidePrintersList calls it only when the
        // list is open.
        hidePrintersList();

        // When the last printer is gone, the no-printer panel takes over the sliding panel.
        if (!PrinterHelper.hasPrinters(context)) {
            showNoPrinterPanel();
        }
    }

    private void showNoPrinterPanel() {
        android.app.FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction().replace(
                R.id.slidingPanel, new NoPrinterFragment(), "TrialInfoFragment").commit();
        mSlidingPanelLayout.showPanel();
        // Both flags are reset because this fragment just replaced whatever job or error fragment
        // the panel held.
        currentJobShown = false;
        connectionErrorShown = false;
    }

    private void hidePrintersList() {
        if (mPrinterListWrapper.getHeight() != 0) {
            togglePrintersList(null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // One listener serves both lists, told apart by the parent's view id.
        if (parent.getId() == R.id.drawer_list) {


            mSlidingPanelLayout.collapsePanel();
            // Drawer row positions map directly onto createFragment's positions 0 to 4.
            showFragment(position, false, true);


        } else if (parent.getId() == R.id.printer_list) {

            Printer printerToSelect = printersAdapter.getItem(position);
            Printer selectedPrinter = PrinterHelper.getSelectedPrinter(context);

            // Choosing the already selected printer does nothing. Otherwise the selection is
            // stored before the event is posted so subscribers read the new one, and the status
            // page is rebuilt for it.
            if (!printerToSelect.equals(selectedPrinter)) {
                PrinterHelper.setSelectedPrinter(context, printerToSelect);
                EventBusHelper.getInstance().post(new OnPrinterSelectionChangedEvent(printerToSelect));
                showFragment(0, true, false);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (purchaseHelper != null){
            purchaseHelper.destroy();
        }
        // Pairs with the startService call in onCreate.
        stopService(new Intent(this, NotificationService.class));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Static and created once per process with the application context. It is registered and
        // unregistered together with this activity in onStart and onStop, before this activity:
        // the bus calls subscribers in registration order, so the guard stores a new connection
        // state on the selected printer before the drawer header reads it.
        if(printerGuard == null) {
            printerGuard = new PrinterGuard(context);
        }
        EventBusHelper.getInstance().register(printerGuard);
        EventBusHelper.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters in the reverse order of onStart.
        EventBusHelper.getInstance().unregister(this);
        EventBusHelper.getInstance().unregister(printerGuard);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Gives the rating dialog a chance to appear on every resume.
        ratingDialog.showIfNeeded();
    }

    public EasyRatingDialog getEasyRatingDialog() {
        return ratingDialog;
    }

    private void showFragment(int position, boolean forceNew, boolean closeDrawer){

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Each position gets its own tag, for example position 2 becomes "FRAGMENT_2", so a later
        // call finds and reuses that fragment unless forceNew is set.
        String fragmentId = "FRAGMENT_" + String.valueOf(position);
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentId);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        if (fragment == null || forceNew) {
            fragment = createFragment(position);
        }

        // Allowing state loss lets this run from bus events or activity results after the state
        // was saved without throwing, though such a change may be lost when the activity is
        // restored.
        fragmentTransaction.replace(R.id.fragment_placeholder, fragment, fragmentId)
                .commitAllowingStateLoss();

        // Keeps the drawer's checked row in step with the shown page even when the page was opened
        // from elsewhere.
        mDrawerList.setItemChecked(position, true);

        if(closeDrawer){
            mDrawerLayout.closeDrawer(mDrawerWrapper);
        }


        // The title comes from the fragment's type, so a reused fragment gets the same title as a
        // new one.
        int titleResId = getTitleResId(fragment);
        setTitle(titleResId);
    }

    private int getTitleResId(Fragment fragment){
       // Any other fragment type falls back to the app name.
       return  fragment instanceof StatusFragment ? R.string.drawer_status :
                fragment instanceof ControlFragment ? R.string.drawer_control :
                    fragment instanceof GCodeFragment ? R.string.drawer_gcode :
                        fragment instanceof PrinterManagementFragment ? R.string.drawer_printer_management :
                            fragment instanceof ProVersionFragment ? R.string.drawer_pro_version :  R.string.app_name;
    }

    private Fragment createFragment(int position) {

        Fragment fragment = null;

        // The order must match the drawer adapter's rows; any other position returns null.
        switch (position) {
            case 0:
                fragment = new StatusFragment();
                break;
            case 1:
                fragment = new ControlFragment();
                break;
            case 2:
                fragment = new GCodeFragment();
                break;
            case 3:
                fragment = new PrinterManagementFragment();
                break;
            case 4:
                fragment = new ProVersionFragment();
                break;
            default:
                break;
        }

        return fragment;
    }

    private void hideConnectionError() {

        android.app.FragmentManager fragmentManager = getFragmentManager();

        // The fragment is removed only when one with that tag is present, but the flag is cleared
        // in either case.
        if (fragmentManager.findFragmentByTag("ConnectionErrorFragment") != null) {
            mSlidingPanelLayout.hidePanel();
            fragmentManager.beginTransaction().remove(connectionErrorFragment).commit();
        }

        connectionErrorShown = false;
    }

    private void showConnectionError() {

        if (!connectionErrorShown) {

            mSlidingPanelLayout.showPanel();

            // A single error fragment is created and reused for every later show.
            if (connectionErrorFragment == null) {
                connectionErrorFragment = new ConnectionErrorFragment();
            }

            getFragmentManager().beginTransaction().replace(
                    R.id.slidingPanel, connectionErrorFragment, "ConnectionErrorFragment").commit();

            currentJobShown = false;
            connectionErrorShown = true;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //Open alert dialog when back is pressed to make sure the user wants to close the app
        boolean handled = false;
        // Back is never passed on to the superclass; the activity finishes only when the user
        // confirms in the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage(R.string.exit_dialog_text);

            // Add the buttons
            builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    MainActivity.this.finish();

                }
            });
            builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            builder.show();
            handled = true;

        } else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    public void switchToSettings() {
        mSlidingPanelLayout.hidePanel();
        // Position 3 is the printer-management page.
        showFragment(3, false, true);
    }

    @Subscribe
    public void handleOnProVersionPurchasedEvent(OnProVersionPurchasedEvent event) {
        mThanksForPro.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The wizard has selected the new printer, so the panel is closed and the status page
        // rebuilt for it.
        if (requestCode == REQ_CODE_FIRST_PRINTER && RESULT_OK == resultCode) {
            mSlidingPanelLayout.hidePanel();
            // the wizard selected the new printer; it is handed on as the printer list does
            EventBusHelper.getInstance().post(new OnPrinterSelectionChangedEvent(PrinterHelper.getSelectedPrinter(context)));
            showFragment(0, true, false);
        }

        if (requestCode == REQ_CODE_ADD_PRINTER) {
            // with no printer listed before, none was selected and the wizard selected the new one
            if (RESULT_OK == resultCode && printersAdapter.isEmpty()) {
                EventBusHelper.getInstance().post(new OnPrinterSelectionChangedEvent(PrinterHelper.getSelectedPrinter(context)));
            }
            // With the adapter already in place, updatePrinterViews refills it through
            // readPrinters.
            printersAdapter.clear();
            updatePrinterViews();
            showFragment(0, true, true);
        } else if (purchaseHelper != null && !purchaseHelper.handleActivityResult(requestCode, resultCode,
                    data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
