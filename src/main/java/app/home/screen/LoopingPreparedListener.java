/*
 * A shared prepared-listener that turns on looping for whichever MediaPlayer it is attached to.
 */
package app.home.screen;

import android.media.MediaPlayer;

public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
  public static final LoopingPreparedListener instance = new LoopingPreparedListener();

  public LoopingPreparedListener() {
  }

  @Override
  public final void onPrepared(MediaPlayer mp) {
    VideoViewSetup setup = VideoViewSetup.INSTANCE;
    // Set once preparation completes, so playback restarts from the beginning at the end of the
    // media instead of completing.
    mp.setLooping(true);
  }
}
