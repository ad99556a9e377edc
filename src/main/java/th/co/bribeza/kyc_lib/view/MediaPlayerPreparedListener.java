/*
 * Once a MediaPlayer finishes preparing, attaches a VideoBufferingListener built from the same
 * activity, cast to that kind's screen class, with a matching code: 0 for CaptureIDCardActivity, 1
 * for ResultPageActivity and 2 for SelfieFaceActivity. Any kind other than 0 or 1 maps to code 2.
 * Buffering updates reported before preparation do not reach that listener.
 */
package th.co.bribeza.kyc_lib.view;

import android.media.MediaPlayer;

import th.co.bribeza.kyc_lib.base.KycBaseActivity;

public final class MediaPlayerPreparedListener implements MediaPlayer.OnPreparedListener {
  public final int kind;
  public final KycBaseActivity activity;

  public MediaPlayerPreparedListener(KycBaseActivity kycBaseActivity, int n) {
    this.kind = n;
    this.activity = kycBaseActivity;
  }

  @Override
  public final void onPrepared(MediaPlayer mediaPlayer) {
    switch (this.kind) {
      case 0:
        mediaPlayer.setOnBufferingUpdateListener(
            new VideoBufferingListener(
                (CaptureIDCardActivity) this.activity, 0));
        return;
      case 1:
        mediaPlayer.setOnBufferingUpdateListener(
            new VideoBufferingListener(
                (ResultPageActivity) this.activity, 1));
        return;
      default:
        mediaPlayer.setOnBufferingUpdateListener(
            new VideoBufferingListener(
                (SelfieFaceActivity) this.activity, 2));
        return;
    }
  }
}
