/*
 * Declares ServerDataListener as an interface with no members.
 */
package com.dynatrace.agent.communication.api

interface ServerDataListener
