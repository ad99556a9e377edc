// Stand-in for com.dynatrace.android.agent.Dynatrace of the Dynatrace OneAgent runtime, which is not served by
// Maven Central. Only the members the app calls, written from the callers. Nothing is sent anywhere: the user
// tag is only logged.
package com.dynatrace.android.agent;

import timber.log.Timber;

public final class Dynatrace {

    private Dynatrace() {
    }

    /** Tags the current monitoring session with a user id. */
    public static void identifyUser(String user) {
        Timber.v("monitoring: user %s", user);
    }

    /** Same as {@link #identifyUser(String)}. */
    public static void b(String user) {
        identifyUser(user);
    }
}
