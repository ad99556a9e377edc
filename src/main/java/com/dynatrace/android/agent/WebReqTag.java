/*
 * Captures the current server id, the current time and the next sequence number at construction,
 * and renders them with the other fields as one underscore-joined tag.
 */
package com.dynatrace.android.agent;

import com.dynatrace.android.agent.data.Session;
import com.dynatrace.android.agent.util.Utility;

public class WebReqTag {
    public final long startTime;
    public final String serverId;
    public final Session session;
    public final int sequenceNumber;
    public final long timestamp;
    public final int ordinal;

    public WebReqTag(long startTime, int ordinal, Session session) {
        String serverId = AdkSettings.serverId;
        long timestamp = Utility.currentTime();
        int sequenceNumber = Utility.sequenceCounter.getAndIncrement();
        this.ordinal = ordinal;
        this.session = session;
        this.serverId = serverId;
        this.startTime = startTime;
        this.timestamp = timestamp;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public final String toString() {
        // For ordinal 2, session id 5, session number 1, server id 3, start 100, timestamp 200 and
        // sequence 7, this yields MT_3_2_5_1-0_3_100_200_7.
        return "MT_3_" +
                this.ordinal + "_" +
                this.session.sessionId + "_" +
                this.session.sessionNumber + "-0_" +
                this.serverId + "_" +
                this.startTime + "_" +
                this.timestamp + "_" +
                this.sequenceNumber;
    }
}
