/*
 * Declares two ways to build a touch interaction: from native touch events and views, or from one
 * touch plus a Compose hit report. Null means no interaction.
 */
package com.dynatrace.agent.userinteraction.model

import android.view.View
import android.view.ViewGroup

import com.dynatrace.agent.compose.userinteraction.model.ComposeTouchEvent

internal interface TouchUserInteractionGenerator {

    fun generateNative(touchEvents: List<TouchEvent>, view: ViewGroup, touchedView: View?): TouchUserInteraction?

    fun generateCompose(touchEvent: TouchEvent, composeHitEvent: ComposeTouchEvent): TouchUserInteraction?
}
