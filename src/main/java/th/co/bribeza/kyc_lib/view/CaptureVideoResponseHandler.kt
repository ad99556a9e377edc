/*
 * Reacts to the reachability check of a guide video. A 200 status plays the video in the
 * activity's VideoView, and any other status falls back to subtitle text on a five-second timer.
 * The ValueTemp flags isVideoPlayed and isVideoSkipped are global and shared with
 * VideoCompletionListener, so they decide whether the greeting is replayed and whether the step 1
 * video is shown at all.
 */
package th.co.bribeza.kyc_lib.view

import android.net.Uri
import android.os.Handler
import android.view.View
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.network.HttpResponseHandler
import th.co.bribeza.kyc_lib.utils.ValueTemp

/**
 * Plays a guide video of CaptureIDCardActivity once it is reachable, or falls back to the text guide.
 *
 * Mode 0 plays the greeting video, any other mode the step 1 video.
 */
class CaptureVideoResponseHandler(
    val activity: CaptureIDCardActivity,
    val videoUri: Uri,
    val mode: Int
) : HttpResponseHandler {
    override fun onHttpResponse(statusCode: Int, responseText: String?) {
        when (mode) {
            // On failure, both flags are set and the video views are hidden. The greeting stays
            // for 5000 ms, then runnable mode 3 shows the step 1 text, which mode 5 hides another
            // 5000 ms later, so the text guide lasts about ten seconds.
            0 -> if (statusCode != 200) {
                activity.binding.guidingVideoView.stopPlayback()
                ValueTemp.isVideoPlayed = true
                ValueTemp.isVideoSkipped = true
                activity.binding.guidingVideoView.visibility = View.GONE
                activity.binding.videoRelativeLayout.visibility = View.GONE
                activity.binding.subtitleTextView.visibility = View.VISIBLE
                activity.binding.subtitleTextView.text = KYCLanguageDynamic.subtitlesLanguage.GREETING
                Handler().postDelayed(
                    CaptureIDCardRunnable(activity, 3),
                    5000L
                )
            } else {
                // The greeting plays only once: its completion listener (mode 0) sets
                // isVideoPlayed and calls loadGuideVideo, and a later 200 response here goes
                // straight to loadGuideVideo.
                if (!ValueTemp.isVideoPlayed) {
                    activity.binding.subtitleTextView.text = KYCLanguageDynamic.subtitlesLanguage.GREETING
                    activity.binding.subtitleTextView.visibility = View.VISIBLE
                    activity.binding.guidingVideoView.visibility = View.VISIBLE
                    activity.binding.guidingVideoView.setVideoURI(videoUri)
                    activity.binding.guidingVideoView.start()
                    activity.binding.guidingVideoView
                        .setOnCompletionListener(VideoCompletionListener(activity, 0))
                    activity.binding.guidingVideoView.setOnErrorListener(CaptureErrorListener(activity, 0))
                } else {
                    activity.loadGuideVideo()
                }
            }
            else -> if (statusCode != 200) {
                activity.binding.guidingVideoView.stopPlayback()
                ValueTemp.isVideoPlayed = true
                ValueTemp.isVideoSkipped = true
                activity.binding.guidingVideoView.visibility = View.GONE
                activity.binding.videoRelativeLayout.visibility = View.GONE
                activity.binding.subtitleTextView.visibility = View.VISIBLE
                activity.binding.subtitleTextView.text = KYCLanguageDynamic.subtitlesLanguage.STEP1
                Handler().postDelayed(
                    CaptureIDCardRunnable(activity, 6),
                    5000L
                )
            } else {
                // Once isVideoSkipped is set, either by a failed check or by the step 1 completion
                // listener, a 200 response does nothing here.
                if (!ValueTemp.isVideoSkipped) {
                    activity.binding.subtitleTextView.text = KYCLanguageDynamic.subtitlesLanguage.STEP1
                    activity.binding.subtitleTextView.visibility = View.VISIBLE
                    activity.binding.guidingVideoView.visibility = View.VISIBLE
                    activity.binding.guidingVideoView.setVideoURI(videoUri)
                    activity.binding.guidingVideoView.start()
                    activity.binding.guidingVideoView
                        .setOnCompletionListener(VideoCompletionListener(activity, 1))
                    activity.binding.guidingVideoView.setOnErrorListener(CaptureErrorListener(activity, 1))
                }
            }
        }
    }
}
