/*
 * Reacts to the end of the instruction video on the card-back screen. In both modes it stops and
 * hides the video, its caption and its layout. Mode 0 then only records isPlaybackFinished, which
 * CardBackPlaybackRunnable reads to keep the video hidden. Any other mode releases the camera and
 * opens VerifyDopaActivity with the collected name, ID number, birth date and key, expecting a
 * result under the activity's requestCode.
 */
package th.co.bribeza.kyc_lib.view

import android.content.Intent
import android.media.MediaPlayer

class CardBackVideoCompletionListener(val activity: CaptureIDCardBackActivity, val mode: Int) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer?) {
        when (mode) {
            0 -> {
                activity.binding.videoView.stopPlayback()
                activity.isPlaybackFinished = true
                activity.binding.videoView.visibility = android.view.View.GONE
                activity.binding.videoCaption.visibility = android.view.View.GONE
                activity.binding.videoLayout.visibility = android.view.View.GONE
            }
            else -> {
                activity.binding.videoView.stopPlayback()
                activity.binding.videoView.visibility = android.view.View.GONE
                activity.binding.videoCaption.visibility = android.view.View.GONE
                activity.binding.videoLayout.visibility = android.view.View.GONE
                // The camera is released before the next activity is started.
                activity.scanPresenter?.releaseCamera()
                val targetClass = VerifyDopaActivity::class.java
                val intent = Intent(activity, targetClass)
                intent.putExtra("nameThKey", activity.nameTh)
                intent.putExtra("idNumberKey", activity.idNumber)
                intent.putExtra("dateOfBirthEnKey", activity.dateOfBirthEn)
                intent.putExtra("VerifyDopaKey", activity.verifyDopaKey)
                activity.startActivityForResult(intent, activity.requestCode)
            }
        }
    }
}
