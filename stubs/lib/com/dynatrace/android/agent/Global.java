// Stand-in for com.dynatrace.android.agent.Global of the Dynatrace OneAgent runtime, which is not served by
// Maven Central. Only the members the app calls, written from the callers.
package com.dynatrace.android.agent;

import java.util.concurrent.atomic.AtomicBoolean;

public final class Global {

    /** Whether the monitoring agent is running; this stand-in never starts one. */
    public static final AtomicBoolean b = new AtomicBoolean(false);

    private Global() {
    }
}
