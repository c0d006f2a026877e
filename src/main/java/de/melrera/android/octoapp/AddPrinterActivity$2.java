package de.melrera.android.octoapp;

import android.os.CountDownTimer;

class AddPrinterActivity$2 extends CountDownTimer {
  final AddPrinterActivity activity;
  
  AddPrinterActivity$2(AddPrinterActivity activity, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.activity = activity;
  }
  
  /**
   * Fails the test on expiry unless success already set testPassed. Ticks are ignored.
   */
  @Override
  public void onFinish() {
    if (!this.activity.testPassed)
      this.activity.failure(null); 
  }
  
  @Override
  public void onTick(long millisUntilFinished) {}
}
