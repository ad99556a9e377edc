/*
 * Listener interface; setFaceReady defaults to doing nothing and getActivity to null, so
 * overriding them is optional.
 */
package th.co.bribeza.kyc_lib.humanity_check

import android.app.Activity

/**
 * Receives the liveness steps from HumanityFaceManager.
 */
interface OnFaceEventListener {
    fun onFaceEvent(faceEvent: FaceEvent)
    fun setDetectionDone(done: Boolean?)
    fun setFaceReady(ready: Boolean) {}
    fun getActivity(): Activity? = null
}
