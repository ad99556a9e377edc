/*
 * Declares a private Callable whose call always throws NullPointerException.
 */
package com.dynatrace.agent.storage.db

import java.util.concurrent.Callable

private class ThrowingCallable : Callable<Any?> {
    override fun call(): Any? {
        throw NullPointerException()
    }
}
