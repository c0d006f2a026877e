package de.melrera.android.octoapp;

import android.media.MediaPlayer;

class AddPrinterActivity$1 implements MediaPlayer.OnPreparedListener {
  final AddPrinterActivity activity;
  
  AddPrinterActivity$1(AddPrinterActivity activity) {
    this.activity = activity;
  }
  
  /**
   * Loops the instruction video once the player is ready.
   */
  @Override
  public void onPrepared(MediaPlayer player) {
    player.setLooping(true);
  }
}
