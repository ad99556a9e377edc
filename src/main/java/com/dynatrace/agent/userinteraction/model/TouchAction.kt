/*
 * Lists the touch phases, with UNKNOWN for any unmapped action.
 */
package com.dynatrace.agent.userinteraction.model

internal enum class TouchAction {
    DOWN,
    UP,
    MOVE,
    POINTER_DOWN,
    POINTER_UP,
    UNKNOWN
}
