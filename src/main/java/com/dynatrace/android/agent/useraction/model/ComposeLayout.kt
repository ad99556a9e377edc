package com.dynatrace.android.agent.useraction.model

import androidx.compose.ui.layout.LayoutInfo

/**
 * The layout for Jetpack Compose UIs. The layoutInfo is the root of the layout. Elements are
 * identified by lists of Strings, each describing the path to an element.
 */
data class ComposeLayout(val layoutInfo: LayoutInfo, val sequentialPathList: List<List<String>>)
