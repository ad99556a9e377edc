/*
 * Defines a one-argument predicate object that returns true only when its argument is a
 * SemanticsModifier, so it can serve as a filter.
 */
package com.dynatrace.agent.compose.userinteraction.utils

import androidx.compose.ui.semantics.SemanticsModifier
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1

private class UserInteractionUtilsKtGetRoleFilterIsInstance1 : Lambda<Boolean>, Function1<Any?, Boolean> {
    constructor() : super(0)

    /**
     * A null argument yields false, because the is check fails on null.
     */
    override operator fun invoke(p1: Any?): Boolean = p1 is SemanticsModifier
}
