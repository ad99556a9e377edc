package th.co.bribeza.kyc_lib.view

import android.media.MediaPlayer
import android.view.View
import th.co.bribeza.kyc_lib.base.KycBaseActivity

/**
 * ผู้ฟังเหตุการณ์ข้อผิดพลาด (OnErrorListener) สำหรับการเล่นวิดีโอ (MediaPlayer)
 * ใช้สำหรับจัดการข้อผิดพลาดที่เกิดขึ้นระหว่างการเล่นวิดีโอ
 *
 * @property activity Activity ที่เรียกใช้งาน
 * @property kind ชนิดของการทำงาน (0: ResultPage, อื่น ๆ: SelfieFace)
 */
class PlaybackErrorListener(
    val activity: KycBaseActivity,
    val kind: Int
) : MediaPlayer.OnErrorListener {

    /**
     * จัดการเหตุการณ์เมื่อเกิดข้อผิดพลาดในการเล่นสื่อ
     *
     * @param mp MediaPlayer ที่เกิดข้อผิดพลาด
     * @param what รหัสข้อผิดพลาด
     * @param extra รหัสข้อผิดพลาดย่อย
     * @return Boolean คืนค่า true เสมอ
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        // kind selects the cast below, so it must match the activity's real type; 0 with anything
        // but ResultPageActivity, or any other value with anything but SelfieFaceActivity, throws
        // ClassCastException.
        when(kind){
            0 -> {
                (activity as ResultPageActivity).apply {
                    // On failure the video and status text are hidden and the result view with a
                    // retry button is shown, matching the completion path so the user ends on the
                    // same screen either way.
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
        // Returning true marks the error handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true
    }
}
