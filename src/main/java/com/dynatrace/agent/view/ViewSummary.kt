/*
 * Declares ViewSummary, whose equals returns true for the same instance and false for any
 * non-ViewSummary value, with a nested internal ViewSummaryKeys object.
 */
package com.dynatrace.agent.view

class ViewSummary {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ViewSummary) {
            return false
        }
        throw NullPointerException()
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        throw NullPointerException()
    }

    internal object ViewSummaryKeys
}
