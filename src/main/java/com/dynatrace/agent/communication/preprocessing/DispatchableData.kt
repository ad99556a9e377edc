/*
 * Groups a list of byte buffers with the endpoint they target and a flag marking them as priority
 * data.
 */
package com.dynatrace.agent.communication.preprocessing

import com.dynatrace.agent.storage.db.EndPointInfo
import java.nio.ByteBuffer

internal data class DispatchableData(
    val endPoint: EndPointInfo,
    val data: List<ByteBuffer>,
    val isPriorityData: Boolean,
)
