package com.dynatrace.agent.compose.userinteraction.sensor

import androidx.compose.ui.node.ModifierNodeElement

/**
 * Abstract so subclasses can supply specialised variants of this modifier element.
 */
internal abstract class DTUserInteractionsModifier : ModifierNodeElement<DynatraceUIANode>()
