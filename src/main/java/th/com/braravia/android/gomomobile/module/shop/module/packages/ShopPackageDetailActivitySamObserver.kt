/*
 * Wraps a Kotlin function as a lifecycle Observer, passing each changed value to it. Equality and
 * hash follow the wrapped function.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ShopPackageDetailActivitySamObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // An observer counts as equal only when it is also a FunctionAdapter whose delegate equals
        // this function.
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
