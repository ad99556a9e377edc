/*
 * Specializes the generic Mapper to turn a list of stored event records into one request body
 * String.
 */
package com.dynatrace.agent.communication.mapper

import com.dynatrace.agent.common.Mapper
import com.dynatrace.agent.storage.db.EventRecord

interface DbRecordsToRequestBodyMapper : Mapper<List<EventRecord>, String>
