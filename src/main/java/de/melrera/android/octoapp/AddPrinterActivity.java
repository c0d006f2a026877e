package de.melrera.android.octoapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import com.viewpagerindicator.LinePageIndicator;

import de.melrera.android.library.utils.Log;
import de.melrera.android.octoapp.adapter.AddPrinterViewPagerAdapter;
import de.melrera.android.octoapp.api.ApiHelper;
import de.melrera.android.octoapp.fragments.ViewPagerFragment;
import de.melrera.android.octoapp.fragments.addprinter.AddPrinterFragment;
import de.melrera.android.octoapp.fragments.addprinter.AddPrinterTestFragment;
import de.melrera.android.octoapp.helper.PrinterHelper;
import de.melrera.android.octoapp.models.Printer;
import de.melrera.android.octoapp.models.Version;

import info.hoang8f.widget.FButton;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * This is the tutorial activity, displaying some information to the user but also letting them
 * test the created/configured printer connection.
 */
public class AddPrinterActivity extends FragmentActivity implements View.OnClickListener, Callback<Version> {

    /**
     * Read by the timeout that startTimeout starts. Set by success and cleared by failure.
     */
    boolean testPassed=false;

    /* UI */

    /**
     * The ViewPager allowing for smooth swiping through all the screens.
     */
    private TutorialViewPager viewPager;

    /**
     * Helper allowing us to easily determiner which fragment to show, on which page.
     */
    private AddPrinterViewPagerAdapter pagerAdapter;

    /**
     * Next button moving to the following slide of the ViewPager
     */
    private FButton nextButton;

    /**
     * When on the second fragment (page), a back button will be enabled to allow going back to
     * to printer configuration.
     */
    private Button backButton;

    /**
     * Exit button shown on the last fragment (page).
     */
    private Button finishButton;

    /**
     * Exit button, available only on first fragment.
     */
    private Button cancelButton;

    /**
     * Instructing video
     */
    private VideoView videoView;

    /* Fields */

    /**
     * Application context as we can't get it from the fragment...
     */
    private Context context;

    /**
     * Printer to test
     */
    private Printer printer;

    /**
     * Printer which was selected before... which will be selected again after a minimal check.
     */
    private Printer previousPrinter;

    /**
     * Timeout of the running test; a new test cancels the one before.
     */
    private CountDownTimer timer;

    /**
     * Flag telling the app if it is run the first time or not. If true, no other printers will exist.
     */
    private boolean firstPrinter;

    /**
     * Flag telling the app if this activity was launched from the start activity.
     */
    private boolean fromStartActivity;

    /**
     * Tag identifying a boolean value being saved in the intent, defining if it is the first printer being added.
     */
    public static final String FIRST_PRINTER = "FIRST_PRINTER";

    /**
     * Tag identifying a boolean value being saved in the intent, defining if this activity is run from the start activity.
     */
    public static final String FROM_STARTACTIVITY = "FORM_STARTACTIVITY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_printer);

        /* Get extras */
        firstPrinter = getIntent().getBooleanExtra(FIRST_PRINTER, true);
        // A missing FIRST_PRINTER extra counts as a first run. A missing FROM_STARTACTIVITY extra
        // counts as not launched from the start activity.
        fromStartActivity = getIntent().getBooleanExtra(FROM_STARTACTIVITY, false);

        /* View Pager, Adapter and Indicator */
        viewPager = (TutorialViewPager) findViewById(R.id.addPrinterViewPager);
        if (viewPager != null) {
            pagerAdapter = new AddPrinterViewPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
        }
        LinePageIndicator mIndicator = (LinePageIndicator) findViewById(R.id.addPrinterIndicator);
        if (mIndicator != null && viewPager != null) {
            mIndicator.setViewPager(viewPager);
        }

        /* Next button */
        nextButton = (FButton) findViewById(R.id.nextButton);
        if (nextButton != null) {
            nextButton.setOnClickListener(this);
        }

        /* Back button */
        backButton = (Button) findViewById(R.id.backButton);
        if (backButton != null) {
            backButton.setVisibility(View.GONE);
            backButton.setOnClickListener(this);
        }

        /* Cancel button */
        cancelButton = (Button) findViewById(R.id.cancelButton);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
            // When printers already exist, the cancel button gets the dialog cancel label instead
            // of the layout default.
            if (!firstPrinter) {
                cancelButton.setText(R.string.dialog_cancel);
            }
        }

        /* Finish button */
        finishButton = (Button) findViewById(R.id.finishButton);
        if (finishButton != null) {
            finishButton.setVisibility(View.GONE);
            finishButton.setOnClickListener(this);
        }

        /* Video */
        videoView = (VideoView) findViewById(R.id.videoView);
        if (videoView != null) {
            // Points at the bundled raw video by package name and resource id. Looping is switched
            // on once the player is prepared.
            Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.test_connection_anim);
            videoView.setVideoURI(video);
            videoView.start();
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                /**
                 * Loops the instruction video once the player is ready.
                 */
                @Override
                public void onPrepared(MediaPlayer player) {
                    player.setLooping(true);
                }
            });
        }

        context = getApplicationContext();

        /* For adding another printer */
        if (!firstPrinter) {
            // move to 'add printer' instead of tutorial
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onClick(View v) {
        ViewPagerFragment currentFragment = getCurrentFragment();

        if (v.equals(nextButton)) {
            // Only a null fragment skips validation. Any other page must report isValid before the
            // pager moves on.
            if (! (currentFragment instanceof ViewPagerFragment) || currentFragment.isValid()) {
                // get printer object from adapter
                if (currentFragment instanceof AddPrinterFragment) {
                    // execute printer test, i.e. activate printer which will be the new default printer...
                    printer = ((AddPrinterFragment)currentFragment).getPrinter();
                    // Save current selected printer so we can set it back after test has passed
                    previousPrinter = PrinterHelper.getSelectedPrinter(context);
                    // select printer which should be tested
                    PrinterHelper.setSelectedPrinter(context, printer);
                    // The earlier selection was read before the tested printer replaced it, so
                    // savePrinter and failure can restore it. The request is asynchronous, and
                    // success or failure act only if the test page is showing when the result
                    // arrives. The reset drops an endpoint cached for an earlier selection.
                    ApiHelper.getInstance(context).resetService();
                    ApiHelper.getInstance(context).getVersion(this);
                    // No response after a specified timeout triggers failure...
                    startTimeout();
                }

                // Move to the next slide
                if (viewPager != null) {
                    // Moving on from the printer page shows the test page while the request is
                    // still pending.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
            }
        } else if (v.equals(cancelButton)) {
            finishWizard();
        } else if (v.equals(backButton)) {
            // Back resets the test page and returns to the printer page. Any late API result is
            // then ignored because the test page is no longer current.
            disableBackButton();
            if (currentFragment instanceof AddPrinterTestFragment) {
                ((AddPrinterTestFragment)currentFragment).reset();
            }
            showPrinterPage();
        } else if (v.equals(finishButton)) {
            // Finish acts only on the test page.
            if (currentFragment instanceof AddPrinterTestFragment) {
                finishWizard();
            }
        }
    }

    /**
     * Quit wizard
     */
    private void finishWizard()
    {
        // Only a first run launched from the start activity opens MainActivity. Otherwise the
        // caller gets RESULT_OK if any printer is saved and RESULT_CANCELED if none is.
        if (firstPrinter && fromStartActivity) {
            // we're in tutorial mode and there is no printer in application, so launch main activity...
            Intent i = new Intent(this, MainActivity.class);
            startActivity(i);
        } else {
            // simply finish this activity
            if (PrinterHelper.hasPrinters(context)) {
                setResult(RESULT_OK);
            } else {
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }

    /**
     * Start timer to abort API check after a few seconds...
     */
    private void startTimeout() {
        // Eight seconds in total; the one-second ticks are ignored. Each call cancels the timer of
        // the test before and starts a new one, which fails the test on expiry unless testPassed
        // is already true.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(8000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // don't care, success is given before.
            }

            @Override
            public void onFinish() {
                // This is called after te specified number of milliseconds; fails the test if it hasn't passed yet
                if (!testPassed) {
                    failure(null);
                }
            }
        };
        timer.start();
    }

    /**
     * Takes care of showing page 2, i.e. the printer configuration page. Called when the user hits the back button.
     */
    private void showPrinterPage() {
        viewPager.setCurrentItem(1);
    }

    /**
     * Get current fragment from ViewPager
     * @return current fragment
     */
    private ViewPagerFragment getCurrentFragment() {
        // Relies on the adapter returning the fragment for the page index now shown.
        return pagerAdapter.getItem(viewPager.getCurrentItem());
    }

    /**
     * Marks the test as passed and saves the tested printer.
     */
    @Override
    public void success(Version version, Response response) {
        ViewPagerFragment currentFragment = getCurrentFragment();
        // Responses that arrive after the user left the test page are dropped without saving.
        if (currentFragment instanceof AddPrinterTestFragment) {
            ((AddPrinterTestFragment)currentFragment).setSuccess();
            // testPassed is set before saving so that a timeout firing later does not mark the
            // test failed.
            testPassed = true;
            savePrinter();
        }
    }

    private void savePrinter() {

        // A printer without a name gets a random one before it is stored.
        if (!printer.hasName()) {
            printer.setName(PrinterHelper.getRandomName());
        }
        // The first printer is stored alone and selected. Otherwise it is appended to the saved
        // list and the earlier selection is restored. If there was none, the tested printer is
        // selected.
        if (firstPrinter) {
            // Save printer and set selected
            PrinterHelper.save(context, printer);
            PrinterHelper.setSelectedPrinter(context, printer);
        } else {
            // Retrieve current printer list, add new and save
            List<Printer> printerList = PrinterHelper.getPrinters(context);
            printerList.add(printer);
            PrinterHelper.savePrinters(context, printerList);

            if (previousPrinter != null) {
                PrinterHelper.setSelectedPrinter(context, previousPrinter);
                // the endpoint cached for the tested printer must not serve the restored one
                ApiHelper.getInstance(context).resetService();
            } else {
                PrinterHelper.setSelectedPrinter(context, printer);
            }
        }
    }

    /**
     * Inform the user that the test wasn't successful.
     */
    @Override
    public void failure(RetrofitError error) {
        Log.e("AddPrinterActivity", "Fail!");
        // A null error means the timeout fired. The test is then marked failed, but no dialog is
        // shown. Either way the earlier selection comes back, with a new endpoint for it.
        testPassed = false;
        ViewPagerFragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof AddPrinterTestFragment) {
            ((AddPrinterTestFragment)currentFragment).setFailed();
            PrinterHelper.setSelectedPrinter(context, previousPrinter);
            // reset service to get new endpoint next time
            ApiHelper.getInstance(context).resetService();
            if (error != null) {
                // We got an error, show to user
                showErrorDialog(error);
            }
        }

    }

    private void showErrorDialog(RetrofitError error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.dialog_title_error);
        builder.setPositiveButton(R.string.dialog_generic_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The Retrofit error message becomes the dialog body.
        builder.setMessage(error.getMessage());
        builder.show();
    }

    /**
     * This shows the back button, but hides the next button instead. For the finish button, see {@link #enableFinishButton()}
     */
    public void enableBackButton() {
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
        }
        if (nextButton != null) {
            nextButton.setVisibility(View.GONE);
        }
    }

    /**
     * This hides the back button and shows the next button instead.
     */
    public void disableBackButton() {
        if (backButton != null) {
            backButton.setVisibility(View.GONE);
        }
        if (nextButton != null) {
            nextButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * This shows the finish button, but hides the next, cancel and back button instead.
     */
    public void enableFinishButton(){
        // Afterwards only the finish button stays visible.
        if (finishButton != null) {
            finishButton.setVisibility(View.VISIBLE);
        }
        if (nextButton != null) {
            nextButton.setVisibility(View.GONE);
        }
        if (cancelButton != null) {
            cancelButton.setVisibility(View.GONE);
        }
        if (backButton != null) {
            backButton.setVisibility(View.GONE);
        }

    }

}
