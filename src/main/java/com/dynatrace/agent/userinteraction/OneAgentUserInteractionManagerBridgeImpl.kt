/*
 * Passes bridge calls on to the manager's touch handler after casting the root view to ViewGroup,
 * and does nothing when that cast fails.
 */
package com.dynatrace.agent.userinteraction

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.dynatrace.android.agent.useraction.OneAgentUserInteractionManagerBridge

internal class OneAgentUserInteractionManagerBridgeImpl(
    private val manager: OneAgentUserInteractionManagerImpl
) : OneAgentUserInteractionManagerBridge {

    /**
     * The view's root is the area that is searched, and the view itself is passed as the
     * responder.
     */
    override fun registerView(view: View) = manager.touchHandler.trackInteraction(view.rootView as? ViewGroup ?: return, view)

    override fun dispatchTouch(rootView: View, motionEvent: MotionEvent) {
        manager.touchHandler.dispatchTouch(rootView as? ViewGroup ?: return, motionEvent)
    }
}
