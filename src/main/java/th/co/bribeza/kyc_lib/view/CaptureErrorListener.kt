/*
 * Handles MediaPlayer errors on the ID-card capture screen's guide video, and kind picks one of
 * three recoveries. The branches share state through the ValueTemp flags: they set hasFailed and
 * hasEnded, and the default branch reads hasFailed. Kind 0 reloads the guide video. Kind 1 hides
 * the video views for good. Any other kind hides the video and schedules the next capture step.
 */
package th.co.bribeza.kyc_lib.view

import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.utils.ValueTemp

/**
 * ผู้ฟังเหตุการณ์ข้อผิดพลาดขณะเล่นสื่อ (CaptureIDCardActivity)
 * ใช้สำหรับจัดการข้อผิดพลาดที่เกิดขึ้นขณะเล่นสื่อในกิจกรรมการจับภาพบัตรประจำตัว
 *
 * @property activity กิจกรรมการจับภาพบัตรประจำตัว
 * @property kind ชนิดของการทำงาน (0, 1 หรืออื่น ๆ)
 */
class CaptureErrorListener(
    val activity: CaptureIDCardActivity,
    val kind: Int
) : MediaPlayer.OnErrorListener {

    /**
     * จัดการเหตุการณ์เมื่อเกิดข้อผิดพลาดในการเล่นสื่อ
     *
     * @param mediaPlayer MediaPlayer ที่เกิดข้อผิดพลาด
     * @param i รหัสข้อผิดพลาด
     * @param i1 รหัสข้อผิดพลาดย่อย
     * @return Boolean คืนค่า true เสมอ
     */
    override fun onError(mediaPlayer: MediaPlayer?, i: Int, i1: Int): Boolean {
        when(kind){
            0 -> {
                activity.binding.guidingVideoView.stopPlayback()
                ValueTemp.hasFailed = true
                // hasFailed is set before the reload, so a later error handled with the default
                // kind skips the greeting and resumes at step 1.
                activity.loadGuideVideo()
            }
            1 -> {
                ValueTemp.hasFailed = true
                ValueTemp.hasEnded = true
                activity.binding.guidingVideoView.stopPlayback()
                activity.binding.guidingVideoView.visibility = View.GONE
                activity.binding.videoRelativeLayout.visibility = View.GONE
                activity.binding.subtitleTextView.visibility = View.GONE
            }
            else -> {
                activity.binding.guidingVideoView.stopPlayback()
                // reset view status
                ValueTemp.hasEnded = true
                activity.binding.guidingVideoView.visibility = View.GONE
                activity.binding.videoRelativeLayout.visibility = View.GONE
                // Each path waits 5000 ms and then runs CaptureIDCardRunnable on the Looper of the
                // thread calling onError. For example, after a kind-0 failure hasFailed is true,
                // so the runnable gets 1 instead of 0. In that path the subtitle's visibility is
                // not changed; only its text is.
                if (!ValueTemp.hasFailed) {
                    activity.binding.subtitleTextView.visibility = View.VISIBLE
                    activity.binding.subtitleTextView.text = KYCLanguageDynamic.subtitlesLanguage.GREETING

                    // Continue after a short delay
                    Handler().postDelayed(
                        CaptureIDCardRunnable(activity, 0),
                        5000
                    )

                } else {
                    activity.binding.subtitleTextView.text = KYCLanguageDynamic.subtitlesLanguage.STEP1

                    // Continue after a short delay
                    Handler().postDelayed(
                        CaptureIDCardRunnable(activity, 1),
                        5000
                    )

                }
            }
        }
        // Returning true tells MediaPlayer the error was handled, so it does not go on to call the
        // completion listener.
        return true
    }
}
