/*
 * Holds a shared, replaceable pair of coroutine dispatchers for background and main-thread work.
 * Code can assign instance directly, for example with a subclass that overrides both properties.
 * Otherwise getInstance creates the default pair on first use.
 */
package th.com.braravia.android.network.remote

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

open class ContextProviders {
    companion object {
        @Volatile
        @get:JvmName("currentInstance")
        var instance: ContextProviders? = null

        /**
         * The assigned providers, or default ones made on first use.
         */
        fun getInstance(): ContextProviders = instance ?: ContextProviders().also { instance = it }
    }

    open val ioThread: CoroutineDispatcher = Dispatchers.IO
    open val uiThread: CoroutineDispatcher = Dispatchers.Main

}
