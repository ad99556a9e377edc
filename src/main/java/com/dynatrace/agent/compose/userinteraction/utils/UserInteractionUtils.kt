/*
 * Keeps a file-private list of three fully qualified Compose foundation class names that relate to
 * clickable modifiers.
 */
package com.dynatrace.agent.compose.userinteraction.utils

private val clickableClassNames =
    listOf(
        "androidx.compose.foundation.ClickableKt",
        "androidx.compose.foundation.ClickableElement",
        "androidx.compose.foundation.CombinedClickableElement",
    )
