/*
 * Implements a single-argument function whose behaviour is fixed by an integer given at
 * construction. Each branch casts the argument to the type it expects and returns a derived value,
 * a constant or Unit.
 */
package com.dynatrace.agent.metrics

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import com.dynatrace.agent.api.OkHttpEventModifier
import com.dynatrace.agent.util.RootDetector
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KTypeProjection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import okhttp3.Request
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.network.remote.Resource
import unnamed.Cause

// several small function objects in one class; the selector picks the behaviour
class LambdaDispatcher : (Any?) -> Any? {

    /**
     * The constructors store only the selector; their other arguments are not kept.
     */
    private val selector: Int

    constructor(selector: Int) {
        this.selector = selector
    }

    constructor(selector: Int, capture: Any?) {
        this.selector = selector
    }

    constructor(request: Request, capture: Any?, selector: Int) {
        this.selector = selector
    }

    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> RootDetector.c(p1 as Context)
            1 -> p1 as String?
            2 -> {
                // Cases 2 and 7 behave the same way: the cast checks the argument type, then an
                // empty Preferences is returned in its place.
                p1 as CorruptionException
                emptyPreferences()
            }
            3 -> (p1 as OkHttpEventModifier).a()
            4 -> (p1 as OkHttpEventModifier).b()
            5 -> (p1 as MatchResult).value
            6 -> (p1 as Cause).description
            7 -> {
                p1 as CorruptionException
                emptyPreferences()
            }
            8 -> {
                // After the type check, the star-projection text is returned for any projection.
                p1 as KTypeProjection
                "*"
            }
            // Selector 9 throws for every input.
            9 -> throw NullPointerException()
            // Returns the element only if it is a CoroutineDispatcher, otherwise null; a null
            // element also yields null.
            10 -> (p1 as CoroutineContext.Element?) as? CoroutineDispatcher
            11 -> (p1 as CoroutineContext.Element?) as? ExecutorCoroutineDispatcher
            12 -> p1
            13 -> {
                // A wrong argument type fails with ClassCastException; otherwise the result is
                // Unit.
                p1 as Boolean
                Unit
            }
            14 -> {
                p1 as ProfileInfo?
                Unit
            }
            else -> {
                // Every selector outside 0–14 lands here; status ordinals 0, 1 and 2 return Unit,
                // and any other ordinal throws NoWhenBranchMatchedException.
                val ordinal = (p1 as Resource<*>).status.ordinal
                if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }
        }
    }
}
