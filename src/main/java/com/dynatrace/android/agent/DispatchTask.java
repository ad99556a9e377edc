/*
 * Gives two untyped objects and a time value one of two meanings, depending on which interface
 * invokes the task. As a guarded operation, it turns a Throwable into a fatal crash event and
 * dispatches it with metrics generated from the Session. As a critical section, it hands an
 * Uploader a value derived from timeOffset, together with the TransportContext.
 */
package com.dynatrace.android.agent;

import com.dynatrace.agent.RumEventDispatcher;
import com.dynatrace.agent.events.error.ErrorEvent;
import com.dynatrace.agent.metrics.SessionInformationMetrics;
import com.dynatrace.android.agent.data.Session;
import com.dynatrace.android.agent.mixed.SessionInformationGenerator;
import com.dynatrace.android.agent.util.Utility;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchTask implements GuardedEventDispatcher.GuardedOperation, SynchronizationGuard.CriticalSection {
    public final Object payload;
    public final Object context;
    public final long timeOffset;

    public DispatchTask(long timeOffset, Object payload, Object context) {
        this.payload = payload;
        this.context = context;
        this.timeOffset = timeOffset;
    }

    @Override
    public void perform(RumEventDispatcher rumEventDispatcher) {
        // These casts expect the crash-reporting construction; a task built with other types fails
        // here with ClassCastException.
        Throwable throwable = (Throwable) this.payload;
        Session session = (Session) this.context;
        String logTag = CrashReporter.logTag;
        JSONObject crashEvent;
        try {
            crashEvent = ErrorEvent.fromThrowable(throwable);
            crashEvent.put("characteristics.has_crash", true);
            crashEvent.put("error.is_fatal", true);
            Utility.logDebug("dtxEventGeneration", "crash event: " + crashEvent);
        } catch (JSONException e) {
            Utility.logDebug("dtxEventGeneration", "crash event can't be generated");
            // A failed JSON build is only logged, and the null here makes the dispatch step skip
            // the crash.
            crashEvent = null;
        }
        if (crashEvent != null) {
            SessionInformationMetrics sessionInformationMetrics = SessionInformationGenerator.generate(session);
            rumEventDispatcher.dispatch(crashEvent, this.timeOffset, sessionInformationMetrics, false);
        }

    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) this.payload;
        TransportContext transportContext = (TransportContext) this.context;
        // Adds timeOffset to the value from uploader.g.a() and passes the sum, with the transport
        // context, to uploader.c.H0. The section returns null because it has no result.
        uploader.c.H0(uploader.g.a() + this.timeOffset, transportContext);
        return null;
    }
}
