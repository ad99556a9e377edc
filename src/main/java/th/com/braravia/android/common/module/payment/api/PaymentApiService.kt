package th.com.braravia.android.common.module.payment.api

import kotlin.reflect.KClass

/**
 * Process-wide holder of built Retrofit services, so each service interface is created at most
 * once.
 */
object PaymentApiService {

    // Cache of created services, keyed by service interface
    @JvmField
    val serviceMap = mutableMapOf<KClass<*>, Any>()

    /**
     * Configures and builds a service. baseUrl and tokenProvider are fixed at construction.
     */
    class Builder(
        private val baseUrl: String,
        private val tokenProvider: TokenProvider
    ) {
        // Defaults to off, so logging happens only if setIsLogging(true) is called before build().
        private var loggingEnabled = false

        // Returns this so calls can be chained before build().
        fun setIsLogging(loggingEnabled: Boolean): Builder {
            this.loggingEnabled = loggingEnabled
            return this
        }

        // Inline and reified so that T::class can serve as the cache key. That requires serviceMap
        // to be public, since inline code cannot reach private members.
        inline fun <reified T : Any> build(): T {
            // A cached instance is returned as is, ignoring this builder's baseUrl, token provider
            // and logging flag. The first build() for a given T therefore fixes its configuration.
            serviceMap[T::class]?.let {
                @Suppress("UNCHECKED_CAST")
                return (it as T)
            }
            // Check-then-put on a plain mutable map with no locking. Concurrent first builds of
            // one T may each create an instance, and the last write is the one kept.
            return ServiceFactoryProvider(
                loggingEnabled,
                baseUrl,
                tokenProvider
            ).serviceFactory.create<T>()
                .also { serviceMap[T::class] = it }
        }
    }
}
