/*
 * Declares ViewContextManagerApi, an internal interface with no members.
 */
package com.dynatrace.agent.view

internal interface ViewContextManagerApi
