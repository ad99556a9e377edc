/*
 * Turns raw MotionEvents into tracked touch interactions. dispatchTouch logs the first pointer of
 * each event as a TouchEvent. A release is kept in lastTouchEvent and tracked by a delayed job,
 * and a new touch that arrives while that job is active tracks it first. trackInteraction runs
 * only when the configured interaction list holds "all"; it then cancels the pending job, builds
 * an interaction from the kept release, sends it to the tracker as JSON and clears the release.
 */
package com.dynatrace.agent.userinteraction.handler

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.dynatrace.agent.storage.preference.ServerConfigurationDataSourceImpl
import com.dynatrace.agent.userinteraction.model.TouchAction
import com.dynatrace.agent.userinteraction.model.TouchEvent
import com.dynatrace.agent.userinteraction.model.TouchUserInteractionGeneratorImpl
import com.dynatrace.agent.userinteraction.model.toJSONObject
import com.dynatrace.agent.userinteraction.util.UserInteractionLogger
import com.dynatrace.agent.userinteraction.util.UserInteractionTracker
import com.dynatrace.agent.util.CoroutineHandler
import com.dynatrace.android.agent.util.Utility.logD

import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ContextScope

internal class TouchUserInteractionHandler(
    scope: ContextScope,
    private val logger: UserInteractionLogger,
    private val tracker: UserInteractionTracker,
    private val generator: TouchUserInteractionGeneratorImpl,
    private val serverConfigDataSource: ServerConfigurationDataSourceImpl,
) : CoroutineHandler(scope), UserInteractionHandler {

    /**
     * The last released touch still waiting to be tracked; it is null before any release and after
     * tracking.
     */
    private var lastTouchEvent: TouchEvent? = null
    var pendingJob: Job? = null

    fun dispatchTouch(rootView: ViewGroup, motionEvent: MotionEvent) {
        // A touch still waiting for its delayed tracking is tracked before the new one is handled
        if (pendingJob?.isActive == true) {
            trackInteraction(rootView, null)
        }

        // Only pointer index 0 is read, so a multi-touch gesture is reduced to its first finger.
        val lastTouch = motionEvent.getX(0) to motionEvent.getY(0)
        val touchEvent = TouchEvent(
            motionEvent.actionMasked.toTouchAction(),
            lastTouch.first,
            lastTouch.second
        )

        logger.logTouchEvent(touchEvent)

        // Compares the raw action, so only a single-pointer release matches; ACTION_POINTER_UP is
        // logged but never scheduled.
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            // remember the released touch and track it from a delayed job
            lastTouchEvent = touchEvent
            pendingJob = launchWithDelay {
                trackInteraction(rootView, null)
            }
        }
    }

    fun trackInteraction(
        view: ViewGroup?,
        responder: View?,
    ) {
        // Only the exact entry "all" enables tracking; when it is absent, the kept touch and the
        // pending job are left as they are.
        if (!serverConfigDataSource.config.userInteractionsCapture.contains("all")) {
            logD(TAG, "Touch User Interaction cannot be tracked, userInteractions config disabled for touches")
            return
        }

        // After a flush from dispatchTouch, cancelling stops the delayed job from tracking the
        // same release a second time.
        pendingJob?.cancel()

        // A null view skips generation but still clears the kept touch.
        if (view != null) {
            val lastTouch = lastTouchEvent ?: return
            val javaTouchUserInteraction = generator.generateNative(listOf(lastTouch), view, responder)
            if (javaTouchUserInteraction != null) {
                logger.logTouchUserInteraction(javaTouchUserInteraction)
                tracker.track(javaTouchUserInteraction.toJSONObject())
            }
        }

        lastTouchEvent = null
    }

    companion object {
        private const val TAG = "dtxUserInteraction"
    }
}

/**
 * Maps masked action codes to TouchAction; CANCEL and every other code become UNKNOWN.
 */
private fun Int.toTouchAction(): TouchAction = when (this) {
    MotionEvent.ACTION_DOWN -> TouchAction.DOWN
    MotionEvent.ACTION_UP -> TouchAction.UP
    MotionEvent.ACTION_MOVE -> TouchAction.MOVE
    MotionEvent.ACTION_POINTER_DOWN -> TouchAction.POINTER_DOWN
    MotionEvent.ACTION_POINTER_UP -> TouchAction.POINTER_UP
    else -> TouchAction.UNKNOWN
}
