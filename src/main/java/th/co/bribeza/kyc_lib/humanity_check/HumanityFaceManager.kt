/*
 * Builds a queue of liveness challenges (smile, close eye, turn right, and type 0) and walks an
 * OnFaceEventListener through them. startLivenessCheck fills eventQueue by mode. "group" queues a
 * random pair and copies it into groupEvents. "random" takes the next event from a shuffled pool
 * that persists across calls. Any other string queues one smile. dispatchPendingEvent and
 * dispatchFaceTurnEvent advance the queue only when its head is CLOSE_EYE or TURN_RIGHT.
 * dispatchEvent then counts down or pops, and reports either the new head or a finished sentinel.
 * Separately, the smile, blink and in-frame flags combine into setDetectionDone.
 */
package th.co.bribeza.kyc_lib.humanity_check

import java.util.Collections
import th.co.bribeza.kyc_lib.humanity_check.face_detect_camera.DetectingStatus
import th.co.bribeza.kyc_lib.humanity_check.interface_event.EyeBlinkCheck
import th.co.bribeza.kyc_lib.humanity_check.interface_event.FaceCenterCheck
import th.co.bribeza.kyc_lib.humanity_check.interface_event.FaceCheckStatus
import th.co.bribeza.kyc_lib.humanity_check.interface_event.FaceNodeCheck
import th.co.bribeza.kyc_lib.humanity_check.interface_event.FaceTurnLeft
import th.co.bribeza.kyc_lib.humanity_check.interface_event.FaceTurnRight
import th.co.bribeza.kyc_lib.humanity_check.interface_event.FaceUpdate
import th.co.bribeza.kyc_lib.humanity_check.interface_event.ISmileDetector
import th.co.bribeza.kyc_lib.humanity_check.interface_event.InsideFrameCheck
import th.co.bribeza.kyc_lib.view.ListenerUiUpdate

class HumanityFaceManager : ISmileDetector,
    FaceTurnRight,
    FaceTurnLeft,
    FaceCheckStatus ,
    EyeBlinkCheck,
    FaceCenterCheck,
    InsideFrameCheck,
    FaceUpdate,
    FaceNodeCheck,
    DetectingStatus
{
    private var smileDetected = false
    var faceInFrame   = false
    var eyesBlinked   = false
    var listener: OnFaceEventListener? = null
    private val eventPool     = ArrayList<FaceEvent>()
    val eventQueue    = ArrayList<FaceEvent>()
    private val groupEvents   = ArrayList<FaceEvent>()
    // The last event queued by a fresh start, which is replayed when a start asks for
    // continuement.
    private var currentEvent: FaceEvent = FaceEvent(FaceEventType.SMILE)

    private fun dispatchEvent(event: FaceEvent)
    {
        // The head of the queue stays in place until its count drops to 1; each dispatch
        // before that only decrements count and re-notifies the same event.
        if(event.count > 1)
        {
            event.count = event.count - 1
            eventQueue[0] = event
        }
        else
        {
            // Pops groupEvents with the queue head, so that a continued group run resumes at the
            // steps not yet done.
            if(groupEvents.size > 0)
                groupEvents.removeAt(0)

            eventQueue.removeAt(0)
        }

        if(eventQueue.size > 0)
        {
            listener?.onFaceEvent(eventQueue[0])
        }
        else
        {
            // An empty queue is reported as a sentinel event with type and count set to -1 and finished set to
            // true, so the listener can tell the sequence has ended.
            val eventLast = FaceEvent()
            eventLast.type = -1
            eventLast.count = -1
            eventLast.finished = true
            eventLast.smiled = false
            // This copies smiled while it is still false, and the SMILE branch below does not
            // update it.
            eventLast.passed = eventLast.smiled
            // Only a finished SMILE step copies KYCConfig.isPassed into smiled; any other last step leaves it
            // false.
            if(event.type == FaceEventType.SMILE )
            {
                eventLast.smiled = KYCConfig.isPassed
            }
            listener?.onFaceEvent(eventLast)
        }
    }

    fun dispatchPendingEvent()
    {
       if(eventQueue.size > 0)
       {
          val evt = eventQueue[0]
          // Any other head type is left in place and nothing is reported.
          if(evt.type == FaceEventType.CLOSE_EYE)
          {
              dispatchEvent(evt)
          }
       }
    }

    // Advances the queue only when its head is TURN_RIGHT; other heads are left in place and
    // nothing is reported.
    fun dispatchFaceTurnEvent(){
        if(eventQueue.size > 0)
        {
            val evt = eventQueue[0]
            if(evt.type == FaceEventType.TURN_RIGHT)
            {
                dispatchEvent(evt)
            }
        }
    }

    override fun setSmileDetected(flag: Boolean)
    {
        smileDetected = flag
        notifyChecksPassed()
    }

    private fun notifyChecksPassed()
    {
        // Needs all three flags. For example, a smile with a face in frame but no blink reports
        // false.
        if (smileDetected && eyesBlinked &&  faceInFrame)
        {
            listener?.setDetectionDone(true)
        }
        else
        {
            listener?.setDetectionDone(false)
        }
    }

    override fun notifyFaceCenterChanged(isCenter: Boolean)
    {
        listener?.let {
            it.setFaceReady(isCenter)
            // If getActivity returns null, setFaceReady is still called but no UI update is
            // posted.
            it.getActivity()?.run {
                runOnUiThread(ListenerUiUpdate(it, this@HumanityFaceManager, 2))
            }
        }
    }

    fun startLivenessCheck(livenessType: String, continuement: Boolean = false)
    {
        // The queue is rebuilt on every call, whatever the mode.
        eventQueue.clear()

        if(livenessType == "group")
        {
            if(continuement) {
                // groupEvents is empty once every step has been dispatched, so the last step alone
                // is replayed.
                if(groupEvents.size == 0) {
                    eventQueue.add(currentEvent)
                }
                else
                {
                    eventQueue.addAll(groupEvents)
                }
            } else
            {
                eventPool.clear()
                eventPool.add(FaceEvent(FaceEventType.SMILE))
                eventPool.add(FaceEvent(FaceEventType.CLOSE_EYE))
                eventPool.add(FaceEvent(FaceEventType.TURN_RIGHT))
                eventPool.add(FaceEvent(0))

                // Positions match the order in which eventPool was just filled.
                val smile_pos = 0
                val eye_pos   = 1
                val right_pos = 2
                val left_pos  = 3

                // The first step is any of the four events. The second step is always smile or
                // close eye and never repeats the first. For example, index 2 (TURN_RIGHT) is
                // followed by pool entry 0 or 1, while index 0 (SMILE) is always followed by
                // CLOSE_EYE.
                val index = (0..3).random()
                eventQueue.add(eventPool[index])
                when(index)
                {
                    smile_pos -> eventQueue.add(eventPool[eye_pos])

                    eye_pos -> { eventQueue.add(eventPool[smile_pos]) }

                    right_pos,left_pos -> { eventQueue.add(eventPool[(0..1).random()]) }
                }
                // The second step of the pair becomes the one replayed by a continued run.
                currentEvent = eventQueue[eventQueue.size - 1]
                groupEvents.clear()
                // These hold the same objects as eventPool, so count changes made by dispatchEvent
                // show in all three lists.
                groupEvents.addAll(eventQueue)
            }
        }
        else if(livenessType == "random")
        {
            if(continuement) {
                eventQueue.add(currentEvent)
            }
            else
            {
                // The pool is refilled and shuffled only when it is empty. A pool left by group
                // mode still holds four events, so it is drawn in its fixed order.
                if(eventPool.size <= 0)
                {
                    eventPool.clear()
                    eventPool.add(FaceEvent(FaceEventType.SMILE))
                    eventPool.add(FaceEvent(FaceEventType.CLOSE_EYE))
                    eventPool.add(FaceEvent(FaceEventType.TURN_RIGHT))
                    eventPool.add(FaceEvent(0))
                    Collections.shuffle(eventPool)
                }
                currentEvent = eventPool[0]
                eventQueue.add(eventPool[0])
                // Removing the drawn event means four fresh starts each get a different type
                // before the pool is refilled.
                eventPool.removeAt(0)
            }
        }
        else //default smile
        {
            // Each call creates a new SMILE event, so no count carries over from earlier runs.
            eventQueue.add(FaceEvent(FaceEventType.SMILE))
        }
    }
}
