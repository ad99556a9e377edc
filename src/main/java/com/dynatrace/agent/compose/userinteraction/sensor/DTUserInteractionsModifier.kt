package com.dynatrace.agent.compose.userinteraction.sensor

import androidx.compose.ui.node.ModifierNodeElement

/**
 * Open so subclasses can supply specialised variants of this modifier element.
 */
internal open class DTUserInteractionsModifier : ModifierNodeElement<DynatraceUIANode>()
