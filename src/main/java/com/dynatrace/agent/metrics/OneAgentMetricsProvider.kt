package com.dynatrace.agent.metrics

import android.app.Application
import android.content.Context
import android.os.Build
import com.dynatrace.agent.common.connectivity.NetworkConnectivityCheckerImpl
import com.dynatrace.agent.util.RootDetector

class OneAgentMetricsProvider(private val networkChecker: NetworkConnectivityCheckerImpl, val application: Application) {
    /**
     * Kept as a function so the check runs when it is called, not when this provider is built.
     */
    val rootDetector: (Context) -> Boolean = { RootDetector.c(it) }
    val manufacturer: String = Build.MANUFACTURER
    val model: String = Build.MODEL
    val releaseVersion: String = Build.VERSION.RELEASE

    /**
     * Read on every access so a change in connectivity shows up at the next update.
     */
    val connectionType: String
        get() = networkChecker.a().b.c()

    /*
     * screen orientation is dynamically modifiable, so this needs to be queried when the metrics are updated
     */
    val screenOrientation: Int
        get() = application.resources.configuration.orientation
}
