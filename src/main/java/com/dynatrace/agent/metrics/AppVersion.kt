/*
 * Holds an app's numeric version code and its optional display version name.
 */
package com.dynatrace.agent.metrics

data class AppVersion(
    val versionCode: Long,
    val versionName: String?,
)
