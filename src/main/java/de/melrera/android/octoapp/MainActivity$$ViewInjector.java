/*
 * Fills MainActivity's view fields from views found in the source and attaches their listeners.
 * inject must run once the layout exists, since every id is required. reset clears the same twelve
 * fields it set. The add_printer view gets listeners but no field, so reset has nothing to clear
 * for it.
 */
package de.melrera.android.octoapp;

import android.support.v7.widget.Toolbar;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds MainActivity's views. The add-printer and more-printers buttons get a click listener each
 * and share one touch listener, which returns onTouch's result.
 */
public class MainActivity$$ViewInjector {
  /**
   * source is where the views are looked up; each description string names the binding and appears
   * in the error raised when an id is missing.
   */
  public static void inject(Finder finder, final MainActivity target, Object source) {
    // One local is reused for every lookup, and each cast assumes the layout's view has the
    // field's type.
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = (DrawerLayout) view;
    view = finder.findRequiredView(source, R.id.drawer_list, "field 'mDrawerList'");
    target.mDrawerList = (ListView) view;
    view = finder.findRequiredView(source, R.id.printer_detail, "field 'mCurrentPrinterName'");
    target.mCurrentPrinterName = (TextView) view;
    view = finder.findRequiredView(source, R.id.printer_ip, "field 'mCurrentPrinterIP'");
    target.mCurrentPrinterIP = (TextView) view;
    view = finder.findRequiredView(source, R.id.printer_state, "field 'mCurrentPrinterState'");
    target.mCurrentPrinterState = (TextView) view;
    view = finder.findRequiredView(source, R.id.navi_drawer_wrapper, "field 'mDrawerWrapper'");
    target.mDrawerWrapper = (ViewGroup) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.sliding_layout, "field 'mSlidingPanelLayout'");
    target.mSlidingPanelLayout = (SlidingUpPanelLayout) view;
    view = finder.findRequiredView(source, R.id.printer_list, "field 'mPrinterList'");
    target.mPrinterList = (ListView) view;
    // This one view gets a field, a click binding and a touch binding, so its description names
    // all three.
    view = finder.findRequiredView(source, R.id.more_printers_button, "field 'mMorePrintersButton', method 'togglePrintersList', and method 'onTouch'");
    target.mMorePrintersButton = (ImageView) view;
    // Butter Knife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap toggles the list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.togglePrintersList(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        // If onTouch returns true, Android treats the touch as consumed and the click listener
        // above may not fire.
        return target.onTouch(v, event);
      }
    });
    view = finder.findRequiredView(source, R.id.more_printer_list_wrapper, "field 'mPrinterListWrapper'");
    target.mPrinterListWrapper = (ViewGroup) view;
    view = finder.findRequiredView(source, R.id.thanks_for_pro, "field 'mThanksForPro'");
    target.mThanksForPro = (TextView) view;
    // No field is bound here, only the two listeners.
    view = finder.findRequiredView(source, R.id.add_printer, "method 'dispatchAddPrinterIntent' and method 'onTouch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.dispatchAddPrinterIntent(v);
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        return target.onTouch(v, event);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners stay on the old views and still reference target.
   */
  public static void reset(MainActivity target) {
    target.mDrawerLayout = null;
    target.mDrawerList = null;
    target.mCurrentPrinterName = null;
    target.mCurrentPrinterIP = null;
    target.mCurrentPrinterState = null;
    target.mDrawerWrapper = null;
    target.mToolbar = null;
    target.mSlidingPanelLayout = null;
    target.mPrinterList = null;
    target.mMorePrintersButton = null;
    target.mPrinterListWrapper = null;
    target.mThanksForPro = null;
  }
}
