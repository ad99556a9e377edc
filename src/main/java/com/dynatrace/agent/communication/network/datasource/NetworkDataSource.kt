/*
 * Declares NetworkDataSource as an interface with no members, which NetworkDataSourceImpl
 * implements.
 */
package com.dynatrace.agent.communication.network.datasource

@Suppress("unused")
interface NetworkDataSource
