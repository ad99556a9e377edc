/*
 * Declares the concrete class that implements the event-records-to-request-body mapper interface.
 */
package com.dynatrace.agent.communication.mapper

class DbRecordsToRequestBodyMapperImpl : DbRecordsToRequestBodyMapper
