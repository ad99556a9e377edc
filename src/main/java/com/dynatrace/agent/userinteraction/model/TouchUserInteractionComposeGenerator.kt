/*
 * Builds a touch interaction from a Compose hit report. The touched element is the element with
 * the smallest size among overlappedElementsInfo that contains the touch point; if no element
 * contains it, there is no interaction. The hit element becomes the responder only when it also
 * contains the point and is clickable. Elements without text are named "pending".
 */
package com.dynatrace.agent.userinteraction.model

import com.dynatrace.agent.compose.userinteraction.model.ComposeElementInfo
import com.dynatrace.agent.compose.userinteraction.model.ComposeTouchEvent
import com.dynatrace.agent.userinteraction.util.RectHelper

internal class TouchUserInteractionComposeGenerator(
    private val rectHelper: RectHelper
) {

    /**
     * Collects every element whose area contains the point; an empty result gives null, and on
     * equal sizes the first element in list order wins.
     */
    private fun getTopElementAtPoint(elements: List<ComposeElementInfo>, event: TouchEvent): ComposeElementInfo? {
        val overlappingElements = mutableListOf<ComposeElementInfo>()
        for (item in elements) {
            if (rectHelper.isPointInside(item.area, event.x, event.y)) {
                overlappingElements.add(item)
            }
        }

        // return the top element -> this means to return the smallest element of the overlapping ones
        return overlappingElements.minByOrNull { rectHelper.size(it.area) }
    }

    /**
     * Every result holds only the single given touch event as its positions.
     */
    internal fun generate(touchEvent: TouchEvent, composeHitEvent: ComposeTouchEvent): TouchUserInteraction? {
        getTopElementAtPoint(composeHitEvent.overlappedElementsInfo, touchEvent)?.let { responderElementInfo ->
            val elementType = responderElementInfo.type
            // Names use TEXT origin, including the "pending" fallback.
            val elementName = responderElementInfo.text ?: "pending"

            val uiTouchedElement = UiElement(
                name = UiElement.Name(elementName, UiElement.Name.Origin.TEXT),
                type = listOf(elementType),
                path = responderElementInfo.path
            )


            val hitInfo = composeHitEvent.hitElementInfo
            // Both checks must pass; if the hit element misses the point or is not clickable, the
            // responder is null but the touched element is still reported.
            if (rectHelper.isPointInside(hitInfo.area, touchEvent.x, touchEvent.y) && hitInfo.isClickable) {
                val responderType = hitInfo.type
                val responderName = hitInfo.text ?: "pending"

                val uiResponderElement = UiElement(
                    name = UiElement.Name(responderName, UiElement.Name.Origin.TEXT),
                    type = listOf(responderType),
                    path = hitInfo.path
                )

                return TouchUserInteraction(
                    listOf(touchEvent), uiTouchedElement, uiResponderElement
                )
            }

            return TouchUserInteraction(listOf(touchEvent), uiTouchedElement, null)
        }

        return null
    }
}
