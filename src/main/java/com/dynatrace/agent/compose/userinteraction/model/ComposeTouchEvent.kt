/*
 * Pairs one hit element with a mutable list of overlapped elements that holders of the event can
 * extend.
 */
package com.dynatrace.agent.compose.userinteraction.model

internal data class ComposeTouchEvent(
    val hitElementInfo: ComposeElementInfo,
    val overlappedElementsInfo: MutableList<ComposeElementInfo>
)
