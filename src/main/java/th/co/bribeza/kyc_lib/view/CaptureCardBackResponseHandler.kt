/*
 * Decides from an HTTP status code whether the back-card screen plays videoUri or falls back to
 * text. A non-200 code stops and hides the video, sets videoStopped and shows the matching
 * subtitle as the title. Mode 0 then hides the capture frame and controls and launches
 * checkUrlSubTitleDopa5FieldStep. Other modes post CardBackPlaybackRunnable in mode 3 after five
 * seconds. A 200 code plays the video only when ValueTemp.isVideoDisabled is false. It also
 * attaches completion and error listeners whose modes match this handler's path.
 */
package th.co.bribeza.kyc_lib.view

import android.net.Uri
import android.os.Handler
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.network.HttpResponseHandler
import th.co.bribeza.kyc_lib.utils.ValueTemp

// mode 0 plays the DOPA 5-field instruction video, any other mode the back-card one
class CaptureCardBackResponseHandler(val activity: CaptureIDCardBackActivity, val videoUri: Uri, val mode: Int): HttpResponseHandler {
  override fun onHttpResponse(code: Int, message: String?) {
    when (this.mode) {
      0 -> {
        // Only exactly 200 counts as success; any other code, redirects included, takes the
        // fallback path.
        if (code != 200) {
          activity.binding.videoView.stopPlayback()
          activity.videoStopped = true
          activity.binding.videoView.setVisibility(View.GONE)
          activity.binding.videoOverlay.setVisibility(View.GONE)
          activity.binding.titleText.text = KYCLanguageDynamic.subtitlesLanguage.DOPA5FIELD
          activity.binding.titleText.setVisibility(View.VISIBLE)
          activity.binding.captureFrame.setVisibility(View.GONE)
          activity.binding.captureControls.setVisibility(View.GONE)

          // Launched on the activity's lifecycleScope, so the step is cancelled when the activity
          // is destroyed.
          activity.lifecycleScope.launch {
            activity.checkUrlSubTitleDopa5FieldStep();
          }
        } else {
          // With video disabled, a 200 code changes nothing, and the title and capture views keep
          // their current state.
          if (!ValueTemp.isVideoDisabled) {
            activity.binding.titleText.text = KYCLanguageDynamic.subtitlesLanguage.DOPA5FIELD
            activity.binding.titleText.setVisibility(View.VISIBLE)
            activity.binding.videoView.setVisibility(View.VISIBLE)
            activity.binding.captureFrame.setVisibility(View.GONE)
            activity.binding.captureControls.setVisibility(View.GONE)
            activity.binding.videoView.setVideoURI(videoUri)
            activity.binding.videoView.start()
            // This DOPA 5-field path pairs completion mode 1 with error mode 0; the back-card path
            // below uses the opposite pair.
            activity.binding.videoView.setOnCompletionListener(CardBackVideoCompletionListener(activity, 1))
            activity.binding.videoView.setOnErrorListener(CaptureCardBackErrorListener(activity, 0))
          }
        }
      }
      else -> {
        // Unlike mode 0, the capture frame and controls stay as they are, and the next step waits
        // five seconds instead of starting at once.
        if (code != 200) {
          activity.binding.videoView.stopPlayback()
          activity.videoStopped = true
          activity.binding.videoView.setVisibility(View.GONE)
          activity.binding.videoOverlay.setVisibility(View.GONE)
          activity.binding.titleText.text = KYCLanguageDynamic.subtitlesLanguage.BACK_CARD
          activity.binding.titleText.setVisibility(View.VISIBLE)

          // The no-argument Handler binds to the current thread's Looper and throws if there is
          // none, so this callback must arrive on a Looper thread such as the main thread.
          Handler().postDelayed(CardBackPlaybackRunnable(activity, 3), 5000)
        } else {
          if (!ValueTemp.isVideoDisabled) {
            activity.binding.titleText.text = KYCLanguageDynamic.subtitlesLanguage.BACK_CARD
            activity.binding.titleText.setVisibility(View.VISIBLE)
            activity.binding.videoView.setVisibility(View.VISIBLE)
            activity.binding.videoView.setVideoURI(videoUri)
            activity.binding.videoView.start()
            activity.binding.videoView.setOnCompletionListener(CardBackVideoCompletionListener(activity, 0))
            activity.binding.videoView.setOnErrorListener(CaptureCardBackErrorListener(activity, 1))
          }
        }
      }
    }
  }

}
