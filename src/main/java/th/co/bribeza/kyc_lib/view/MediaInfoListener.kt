/*
 * Hides a screen's loading views once its video starts rendering. The mode picks the screen by
 * casting the activity: 0 to CaptureIDCardActivity, 1 to ResultPageActivity, and any other value
 * to SelfieFaceActivity. The cast runs before the event is checked, so a mode that doesn't match
 * the activity throws on any info event.
 */
package th.co.bribeza.kyc_lib.view

import android.media.MediaPlayer
import android.view.View
import th.co.bribeza.kyc_lib.base.KycBaseActivity

class MediaInfoListener(
    private val activity: KycBaseActivity,
    private val mode: Int,
) : MediaPlayer.OnInfoListener {
    override fun onInfo(
        mp: MediaPlayer,
        what: Int,
        extra: Int,
    ): Boolean {
        when (mode) {
            0 -> {
                val videoActivity = activity as CaptureIDCardActivity
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    videoActivity.binding.progressBackgroundVideo.visibility = View.GONE
                }
            }

            1 -> {
                val resultActivity = activity as ResultPageActivity
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // On the result page the placeholder gives way to the video view, so both
                    // views change.
                    resultActivity.binding.videoPlaceholder.visibility = View.GONE
                    resultActivity.binding.videoView.visibility = View.VISIBLE
                }
            }
            else -> {
                val selfieActivity = activity as SelfieFaceActivity
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    selfieActivity.binding.progressBackgroundVideo.visibility = View.GONE
                }
            }
        }
        // Returning false tells MediaPlayer the info event was not handled here.
        return false
    }
}
