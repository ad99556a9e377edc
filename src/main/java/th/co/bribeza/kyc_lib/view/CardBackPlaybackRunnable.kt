/*
 * Runs one UI step on the card-back capture screen, chosen by the mode fixed at construction. Mode
 * 0 and any unknown mode hide the video layout, mode 1 marks playback ready and shows the scan
 * frame, and mode 2 either resets the scan screen or restarts capture. It reads and writes the
 * activity's isPlaybackReady, isPlaybackFinished and isCapturing flags and touches views, so it
 * has to run on the UI thread.
 */
package th.co.bribeza.kyc_lib.view

import android.view.View

class CardBackPlaybackRunnable(val activity: CaptureIDCardBackActivity, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                activity.binding.videoLayout.visibility = View.GONE
            }
            1 -> {
                activity.isPlaybackReady = true
                activity.binding.scanFrame.visibility = View.VISIBLE
            }
            2 -> {
                // If playback was never marked ready, the screen reset below is skipped and
                // restartCapture is called instead.
                if (activity.isPlaybackReady) {
                    activity.isPlaybackReady = true
                    activity.binding.statusText.text = ""
                    activity.binding.processingLayout.visibility = View.GONE
                    activity.binding.scanFrame.visibility = View.VISIBLE
                    // A finished video is stopped and hidden; an unfinished one is shown again and
                    // resumed from the saved playbackPosition.
                    if (activity.isPlaybackFinished) {
                        activity.binding.videoLayout.visibility = View.GONE
                        activity.binding.videoView.stopPlayback()
                        activity.binding.videoView.visibility = View.GONE
                    } else {
                        activity.binding.videoLayout.visibility = View.VISIBLE
                        activity.binding.videoView.seekTo(activity.playbackPosition)
                        activity.binding.videoView.start()
                        activity.binding.videoView.visibility = View.VISIBLE
                    }
                    // Clears isCapturing, binds the preview to previewView, then starts it; both
                    // calls are skipped when scanPresenter is null.
                    activity.isCapturing = false
                    activity.scanPresenter?.configurePreview(activity.binding.previewView)
                    activity.scanPresenter?.startPreview()
                } else {
                    activity.restartCapture()
                }
            }
            else -> {
                activity.binding.videoLayout.visibility = View.GONE
            }
        }
    }
}
