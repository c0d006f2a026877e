/*
 * Shows one G-code file that arrives in the launching intent, as a tabbed pager of detail pages
 * with a 3D preview below it. onCreate takes one of three paths. Without the pro version it shows
 * only the pro-feature notice. A SampleGCodeFile is previewed at once. Any other file is first
 * fetched by a DownloadTask, which reports back through this activity's OnProgressChangedListener
 * callbacks. onPostExecute builds the preview once the download succeeds. The lifecycle overrides
 * act on the GL view or the download only when that path created them.
 */
package de.melrera.android.octoapp;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;

import de.melrera.android.octoapp.adapter.GCodeFileDetailViewPagerAdapter;
import de.melrera.android.octoapp.helper.PreferenceHelper;
import de.melrera.android.octoapp.interfaces.OnProgressChangedListener;
import de.melrera.android.octoapp.models.GCodeFile;
import de.melrera.android.octoapp.models.SampleGCodeFile;
import de.melrera.android.octoapp.opengl.GCodeRenderer;
import de.melrera.android.octoapp.tasks.DownloadTask;

/**
 * Shows one G-code file: its pages, the download and the 3D preview.
 */
public class GCodeFileDetailsActivity extends ActionBarActivity implements OnProgressChangedListener {

    /**
     * Read once from the intent; the pager adapter, the download task and the renderer all get
     * this same object.
     */
    private GCodeFile gCodeFile;
    /**
     * Stays null unless the download path ran, which is why onDestroy checks it.
     */
    private DownloadTask downloadTask;
    /**
     * Null until showPreview runs, so onResume and onPause must check it before forwarding.
     */
    private GLSurfaceView glView;

    /**
     * The download panel's views are looked up once in onCreate and then updated only by the
     * download callbacks.
     */
    private View downloadWrapper;
    private ProgressBar downloadProgressBar;
    private TextView downloadProgressText;
    private TextView downloadStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, which would otherwise find nothing.
        setContentView(R.layout.activity_gcode_details);

        // GCodeFragment.itemSelected passes the file under this key.
        gCodeFile = (GCodeFile) getIntent().getSerializableExtra("GCODE_FILE");

        // The tab strip is attached after the adapter is set, so it can build one tab per page.
        ViewPager viewPager = (ViewPager) findViewById(R.id.Viewpager);
        viewPager.setAdapter(new GCodeFileDetailViewPagerAdapter(getSupportFragmentManager(), this, gCodeFile));
        ((PagerSlidingTabStrip) findViewById(R.id.PagerSlidingTabStrip)).setViewPager(viewPager);

        downloadWrapper = findViewById(R.id.GCodeDetailsFileDownloadWrapper);
        downloadProgressBar = (ProgressBar) findViewById(R.id.GCodeDetailsFileDownloadProgressBar);
        downloadProgressText = (TextView) findViewById(R.id.GCodeDetailsFileDownloadProgressText);
        downloadStatus = (TextView) findViewById(R.id.GCodeDetailsFileDownloadStatus);

        // The preview is a pro feature. The sample file ships with the app, so only server files
        // are downloaded first.
        if (!PreferenceHelper.hasProVersion(this)) {
            // Neither preview nor download starts here, so glView and downloadTask stay null and
            // the lifecycle overrides do nothing.
            findViewById(R.id.GCodeDetailsFileProFeature).setVisibility(View.VISIBLE);
        } else if (gCodeFile instanceof SampleGCodeFile) {
            showPreview();
        } else {
            // The activity goes into both arguments; as an OnProgressChangedListener it receives
            // onPreExecute, onProgressChanged and onPostExecute below.
            downloadTask = new DownloadTask(this, this);
            downloadTask.execute(gCodeFile);
        }
    }

    /**
     * The renderer reads and parses the file in its constructor; GL calls only start once the
     * surface exists.
     */
    private void showPreview() {
        // A new view is created on each call; each path calls this at most once.
        glView = new GLSurfaceView(this);
        glView.setRenderer(new GCodeRenderer(this, gCodeFile, glView));
        ((ViewGroup) findViewById(R.id.GCodeRenderContainer)).addView(glView);
    }

    @Override
    public void onPreExecute() {
        // The panel becomes visible only when a download actually starts, so the sample and
        // non-pro paths never show it.
        downloadWrapper.setVisibility(View.VISIBLE);
    }

    @Override
    public void onProgressChanged(Integer... progress) {
        // Only the first value is read; for example 40 sets the bar to 40 and formats
        // job_stats_percent_prog with 40.
        downloadProgressBar.setProgress(progress[0]);
        downloadProgressText.setText(getString(R.string.job_stats_percent_prog, progress[0]));
    }

    /**
     * A null message means the file was saved; otherwise the error stays on screen.
     */
    @Override
    public void onPostExecute(String errorMessage) {
        if (errorMessage == null) {
            // The panel is hidden before the preview is added, so the two never show together.
            downloadWrapper.setVisibility(View.GONE);
            showPreview();
        } else {
            // The panel stays visible, so the message takes the place of the progress.
            downloadStatus.setText(errorMessage);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (glView != null) {
            // GLSurfaceView needs the activity's resume and pause forwarded so that its render
            // thread resumes and pauses with the screen.
            glView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (glView != null) {
            glView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downloadTask != null) {
            // Only the download path creates a task; cancelling it keeps a running download from
            // going on after the activity is gone.
            downloadTask.cancel(true);
        }
    }
}
