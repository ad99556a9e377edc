/*
 * Declares a public Compose modifier element whose node type is DynatraceBasicTextNode.
 */
package com.dynatrace.agent.compose.userinteraction.sensor

import androidx.compose.ui.node.ModifierNodeElement

class DTBasicTextModifier :
    ModifierNodeElement<DynatraceBasicTextNode>()
