/*
 * Declares a public interface with no members; UserInteractionsApi keeps a private list of its
 * instances.
 */
package com.dynatrace.agent.compose.userinteraction

interface ComposeEventObserver
