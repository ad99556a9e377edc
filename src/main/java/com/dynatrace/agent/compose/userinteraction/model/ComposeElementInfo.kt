/*
 * Describes one Compose element by its bounding Rect, path, optional text, clickability and type
 * name.
 */
package com.dynatrace.agent.compose.userinteraction.model

import android.graphics.Rect

internal data class ComposeElementInfo(
    val area: Rect,
    val path: String,
    val text: String?,
    val isClickable: Boolean,
    val type: String,
)
