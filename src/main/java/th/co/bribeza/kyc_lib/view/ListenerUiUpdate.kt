package th.co.bribeza.kyc_lib.view

import th.co.bribeza.kyc_lib.humanity_check.HumanityFaceManager
import th.co.bribeza.kyc_lib.humanity_check.OnFaceEventListener

/**
 * Posted to the UI thread by HumanityFaceManager. Mode 2 (the face moved into or out of the guide
 * frame) shows the current liveness step again.
 */
class ListenerUiUpdate(
    private val listener: OnFaceEventListener,
    private val manager: HumanityFaceManager,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            // Only the head of the queue is replayed. An empty queue does nothing, and any mode
            // other than 2 is ignored.
            2 -> manager.eventQueue.firstOrNull()?.let { listener.onFaceEvent(it) }
        }
    }
}
