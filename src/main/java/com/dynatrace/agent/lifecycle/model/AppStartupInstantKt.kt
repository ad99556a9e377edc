/*
 * Declares a private platform-name constant that is visible only within this file.
 */
@file:JvmName("AppStartupInstantKt")

package com.dynatrace.agent.lifecycle.model

private const val PLATFORM = "android"
