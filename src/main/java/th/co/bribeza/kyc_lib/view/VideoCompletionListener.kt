package th.co.bribeza.kyc_lib.view

import android.media.MediaPlayer
import android.view.View
import th.co.bribeza.kyc_lib.utils.ValueTemp

/**
 * Completion of the guide videos in CaptureIDCardActivity.
 *
 * Mode 0 moves on to the next guide video, any other mode hides the video and the guide text.
 */

class VideoCompletionListener(
    val activity: CaptureIDCardActivity,
    val mode: Int
) : MediaPlayer.OnCompletionListener {
    /**
     * Mode 0 marks the greeting as played before loading the next video, so the reachability
     * handler will not replay it.
     */
    override fun onCompletion(mp: MediaPlayer) {
        when (mode) {
            0 -> {
                activity.binding.guidingVideoView.stopPlayback()
                ValueTemp.isVideoPlayed = true
                activity.loadGuideVideo()
            }
            else -> {
                // Setting isVideoSkipped stops the step 1 video from playing again on a later
                // response.
                ValueTemp.isVideoPlayed = true
                ValueTemp.isVideoSkipped = true
                activity.binding.guidingVideoView.stopPlayback()
                activity.binding.guidingVideoView.visibility = View.GONE
                activity.binding.videoRelativeLayout.visibility = View.GONE
                activity.binding.subtitleTextView.visibility = View.GONE
            }
        }
    }
}
