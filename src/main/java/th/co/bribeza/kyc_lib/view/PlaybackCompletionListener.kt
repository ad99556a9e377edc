/*
 * Reacts to the end of video playback on one of two screens, chosen by kind. With 0 the activity
 * is cast to ResultPageActivity and the finished video is replaced by the result view and retry
 * button. Any other value casts it to SelfieFaceActivity, sets videoMode and hides the video and
 * its subtitle. kind must match the type of the activity passed in, or the cast throws
 * ClassCastException.
 */
package th.co.bribeza.kyc_lib.view

import android.media.MediaPlayer
import android.view.View
import th.co.bribeza.kyc_lib.base.KycBaseActivity

/**
 * ผู้ฟังเหตุการณ์เมื่อการเล่นสื่อ (วิดีโอ) เสร็จสิ้น
 * ใช้สำหรับจัดการเหตุการณ์เมื่อการเล่นวิดีโอเสร็จสิ้น
 *
 * @property activity Activity ที่เรียกใช้งาน
 * @property kind ชนิดของการทำงาน (0: ResultPage, อื่น ๆ: SelfieFace)
 */
class PlaybackCompletionListener(
    val activity: KycBaseActivity,
    val kind: Int
): MediaPlayer.OnCompletionListener{
    /**
     * เรียกใช้เมื่อการเล่นสื่อเสร็จสิ้น
     *
     * @param mp MediaPlayer ที่เสร็จสิ้นการเล่น
     */
    override fun onCompletion(mp: MediaPlayer?) {
        when(kind){
            0 -> {
                (activity as ResultPageActivity).apply {
                    // stopPlayback releases the VideoView's player before the view is hidden.
                    binding.videoView.stopPlayback()
                    binding.videoView.visibility = View.GONE
                    binding.statusText.visibility = View.GONE
                    // showing status view
                    binding.resultView.visibility = View.VISIBLE
                    binding.retryButton.visibility = View.VISIBLE
                    binding.loadingView.visibility = View.GONE
                }

            }
            else -> {
                (activity as SelfieFaceActivity).apply {
                    videoMode = true
                    binding.humanVideoView.stopPlayback()
                    binding.humanVideoView.visibility = View.GONE
                    binding.subtitleTextView.visibility = View.GONE
                    binding.videoRelativeLayout.visibility = View.GONE
                }

            }
        }

    }
}
