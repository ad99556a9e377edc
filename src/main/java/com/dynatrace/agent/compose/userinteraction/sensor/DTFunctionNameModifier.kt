/*
 * Declares an internal Compose modifier element, built with no arguments, whose node type is
 * DynatraceFunctionNameNode.
 */
package com.dynatrace.agent.compose.userinteraction.sensor

import androidx.compose.ui.node.ModifierNodeElement

internal class DTFunctionNameModifier(
) : ModifierNodeElement<DynatraceFunctionNameNode>()
