/*
 * Hands out liveness actions in fixed-size batches from a shared queue, refilling it from a copy
 * of the given action list whenever it holds fewer items than requested. The queue lives in the
 * companion object, so calls from any caller continue one sequence until a zero or oversized
 * request clears it.
 */
package th.co.bribeza.kyc_lib.view.tencent

import android.util.Log
import th.co.bribeza.kyc_lib.config.LogDebug
import unnamed.HtmlTextBuilder

class LivenessActionManager {
    companion object {
        /**
         * Actions not yet handed out; items are served from the front and removed once returned.
         */
        val recentActions = arrayListOf<Any>()

        fun pickRandomActions(
            actionsAmount: Int,
            tencentAction: ArrayList<Any>,
            shuffle: Boolean
        ): ArrayList<Any> {
            val result = arrayListOf<Any>()

            if (actionsAmount == 0) {
                recentActions.clear()
                return result
            }

            // An oversized request cannot be met even after a refill, so the queue is reset and a
            // single fallback action is returned.
            if (actionsAmount > tencentAction.size) {
                Log.e(
                    "LivenessActionManager",
                    "error parameter: actionsAmount > tencentAction.length()"
                )
                recentActions.clear()
                return arrayListOf("blink")
            }

            // Example with actions [a, b, c], amount 2 and no shuffle: the first call fills [a, b,
            // c], returns [a, b] and leaves [c]. The second call refills to [c, a, b, c], returns
            // [c, a] and leaves [b, c]. The third call takes this branch and returns [b, c].
            if (recentActions.size >= actionsAmount) {
                for (i in 0 until actionsAmount) {
                    result.add(recentActions[i])
                }

                for (i in 0 until actionsAmount) {
                    recentActions.removeFirst()
                }

            } else {
                val mockActions = arrayListOf<Any>()
                for (value in tencentAction) {
                    mockActions.add(value)
                }

                if (shuffle) {
                    mockActions.shuffle()
                }

                // Avoid repeating the last queued action as the first new one
                if (recentActions.size > 0) {
                    if (HtmlTextBuilder.elementFromEnd(1, recentActions) == mockActions[0]) {
                        mockActions.removeFirst()
                    }
                }

                for (i in 0 until mockActions.size) {
                    recentActions.add(mockActions[i])
                }

                for (i in 0 until actionsAmount) {
                    result.add(recentActions[i])
                }

                for (i in 0 until actionsAmount) {
                    recentActions.removeFirst()
                }
            }

            LogDebug.log("LivenessActionManager", "result random actions: $result")

            // Returns a fresh list, so callers never hold `result` itself.
            return result.toCollection(arrayListOf())

        }
    }
}
