/*
 * Takes the HTTP status returned for a video URL and either plays the video or goes straight to
 * the layout without video. The screen is the result page for kind 0, or the selfie screen for any
 * other kind. A 200 response loads videoUri into that screen's VideoView and starts it. It also
 * installs PlaybackCompletionListener with the matching kind, and on the selfie screen
 * PlaybackErrorListener too, so ending or failing playback leads to the same hidden-video layout.
 */
package th.co.bribeza.kyc_lib.view

import android.net.Uri
import android.os.Handler
import android.view.View
import th.co.bribeza.kyc_lib.base.KycBaseActivity
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.network.HttpResponseHandler

/**
 * ตัวจัดการการตอบสนอง HTTP สำหรับวิดีโอ
 * คลาสนี้ใช้สำหรับจัดการการตอบสนองจาก HTTP สำหรับการดึงวิดีโอ
 *
 * @property activity Activity ที่เรียกใช้งาน
 * @property videoUri URI ของวิดีโอ
 * @property kind ชนิดของการทำงาน (0: ResultPage, อื่น ๆ: SelfieFace)
 */
class VideoResponseHandler(
    val activity: KycBaseActivity,
    val videoUri: Uri,
    val kind: Int
) : HttpResponseHandler {

    /**
     * จัดการการตอบสนองจาก HTTP สำหรับวิดีโอ
     *
     * @param code รหัสการตอบสนอง HTTP
     * @param url URL ที่ใช้ในการตอบสนอง
     */
    override fun onHttpResponse(code: Int, url: String) {
        when(kind){
            0 -> {
                (activity as ResultPageActivity).apply {
                    // Only exactly 200 counts as available. For example, 204 or a 302 skips
                    // playback and shows the result view and retry button at once.
                    if (code != 200) {
                        binding.videoView.stopPlayback()
                        binding.videoView.visibility = View.GONE
                        binding.statusText.visibility = View.GONE
                        // showing status view
                        binding.resultView.visibility = View.VISIBLE
                        binding.retryButton.visibility = View.VISIBLE
                        binding.loadingView.visibility = View.GONE
                    } else {
                        binding.videoView.setVideoURI(videoUri)
                        binding.videoView.start()
                        binding.statusText.visibility = View.VISIBLE
                        binding.statusText.text = KYCLanguageDynamic.subtitlesLanguage.FINISH_FAIL

                        // The 0 passed here matches the ResultPageActivity cast in
                        // PlaybackCompletionListener. No error listener is set on this screen.
                        binding.videoView.setOnCompletionListener(PlaybackCompletionListener(this, 0))

                    }
                }

            }
            else -> {
                (activity as SelfieFaceActivity).apply {
                    if (code != 200) {
                        // Without a video the selfie screen still shows the blink instruction.
                        // After 5000 ms it runs SelfieFaceUiRunnable with 3 to carry on.
                        videoMode = true
                        binding.humanVideoView.stopPlayback()
                        binding.humanVideoView.visibility = View.GONE
                        binding.videoRelativeLayout.visibility = View.GONE
                        binding.subtitleTextView.visibility = View.VISIBLE
                        binding.subtitleTextView.text = KYCLanguageDynamic.subtitlesLanguage.STEP2_BLINK

                        // Continue after a short delay
                        Handler().postDelayed(SelfieFaceUiRunnable(this, 3), 5000)
                    } else {
                        binding.humanVideoView.setVideoURI(videoUri)
                        binding.humanVideoView.start()
                        binding.subtitleTextView.visibility = View.VISIBLE
                        binding.subtitleTextView.text = KYCLanguageDynamic.subtitlesLanguage.STEP2_BLINK

                        // 1 sends both listeners to their SelfieFaceActivity branch, which sets
                        // videoMode and hides the video views.
                        binding.humanVideoView.setOnCompletionListener(PlaybackCompletionListener(this, 1))

                        binding.humanVideoView.setOnErrorListener(PlaybackErrorListener(this, 1))

                    }
                }

            }
        }

    }
}
