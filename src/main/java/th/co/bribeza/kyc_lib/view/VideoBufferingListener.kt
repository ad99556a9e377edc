/*
 * Toggles a guide video's loading indicator from MediaPlayer buffering progress. The mode chooses
 * which activity class the base activity is cast to, and so which views change. Below 100 percent
 * the loading view is shown; at exactly 100 it is hidden and the guide text is shown, and nothing
 * here hides the text again.
 */
package th.co.bribeza.kyc_lib.view

import android.media.MediaPlayer
import android.view.View
import th.co.bribeza.kyc_lib.base.KycBaseActivity

/**
 * Shows the loading view while a guide video buffers.
 *
 * Mode 0 is for CaptureIDCardActivity, 1 for ResultPageActivity, any other for SelfieFaceActivity.
 */
class VideoBufferingListener(
    val activity: KycBaseActivity,
    val mode: Int
) : MediaPlayer.OnBufferingUpdateListener {
    override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
        when (mode) {
            0 -> {
                // A mode that does not match the activity's real class throws ClassCastException
                // at this cast, and the same holds for the other two branches.
                val captureActivity = activity as CaptureIDCardActivity
                // For example, 60 percent shows progressBackgroundVideo, while 100 hides it and
                // reveals subtitleTextView.
                if (percent == 100){
                    captureActivity.binding.progressBackgroundVideo.visibility = View.GONE
                    captureActivity.binding.subtitleTextView.visibility = View.VISIBLE
                }else{
                    captureActivity.binding.progressBackgroundVideo.visibility = View.VISIBLE
                }
            }
            1 -> {
                val resultActivity = activity as ResultPageActivity
                if(percent == 100){
                    resultActivity.binding.loadingView.visibility = View.GONE
                    resultActivity.binding.guideText.visibility = View.VISIBLE
                }else{
                    resultActivity.binding.loadingView.visibility = View.VISIBLE
                }
            }
            else -> {
                val selfieActivity = activity as SelfieFaceActivity
                if(percent == 100){
                    selfieActivity.binding.progressBackgroundVideo.visibility = View.GONE
                    selfieActivity.binding.subtitleTextView.visibility = View.VISIBLE
                }else{
                    selfieActivity.binding.progressBackgroundVideo.visibility = View.VISIBLE
                }
            }
        }
    }
}
