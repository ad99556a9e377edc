/*
 * Handles a playback error in the back-card screen's instruction video by stopping and hiding the
 * video and its overlay and showing the title text instead. Mode 0 then launches
 * checkUrlSubTitleDopa5FieldErrorStep on the activity's lifecycleScope. Other modes also set
 * videoStopped and post CardBackPlaybackRunnable in mode 0 after five seconds.
 */
package th.co.bribeza.kyc_lib.view

import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CaptureCardBackErrorListener(val activity: CaptureIDCardBackActivity, val mode: Int) : MediaPlayer.OnErrorListener {
  override fun onError(player: MediaPlayer?, what: Int, extra: Int): Boolean {
    when (mode) {
      0 -> {
        activity.binding.videoView.stopPlayback()
        activity.binding.videoView.setVisibility(View.GONE)
        activity.binding.videoOverlay.setVisibility(View.GONE)
        activity.binding.titleText.setVisibility(View.VISIBLE)
        activity.lifecycleScope.launch {
          activity.checkUrlSubTitleDopa5FieldErrorStep()
        }
      }
      else -> {
        activity.binding.videoView.stopPlayback()
        activity.videoStopped = true
        activity.binding.videoView.setVisibility(View.GONE)
        activity.binding.videoOverlay.setVisibility(View.GONE)
        activity.binding.titleText.setVisibility(View.VISIBLE)
        Handler().postDelayed(CardBackPlaybackRunnable(activity, 0), 5000)
      }
    }

    // Returning true tells MediaPlayer the error was handled, so the completion listener is not
    // called as well.
    return true;
  }
}
