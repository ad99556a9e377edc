/*
 * Pairs a startup instant type with the time value recorded for it.
 */
package com.dynatrace.agent.lifecycle.model

data class AppStartupInstant(
    val type: AppStartupInstantType, 
    val time: Long
)
