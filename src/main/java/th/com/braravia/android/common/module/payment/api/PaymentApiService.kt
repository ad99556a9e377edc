package th.com.braravia.android.common.module.payment.api

import kotlin.reflect.KClass

/**
 * Process-wide holder of the payment client's headers (filled by
 * ApiServiceFactory.createPaymentHttpClient) and of the services built by Builder, so each service
 * interface is created at most once.
 */
object PaymentApiService {

    // Headers of the payment client, by header name
    @JvmField
    val serviceMap = LinkedHashMap<String, String>()

    // Cache of created services, keyed by service interface
    @JvmField
    val services = mutableMapOf<KClass<*>, Any>()

    /**
     * Configures and builds a service. baseUrl and tokenProvider are fixed at construction.
     */
    class Builder(
        @PublishedApi internal val baseUrl: String,
        @PublishedApi internal val tokenProvider: TokenProvider
    ) {
        // Defaults to off, so logging happens only if setIsLogging(true) is called before build().
        @PublishedApi internal var loggingEnabled = false

        // Returns this so calls can be chained before build().
        fun setIsLogging(loggingEnabled: Boolean): Builder {
            this.loggingEnabled = loggingEnabled
            return this
        }

        // Inline and reified so that T::class can serve as the cache key. That requires services
        // and the builder's fields to be reachable, since inline code cannot reach private members.
        inline fun <reified T : Any> build(): T {
            // A cached instance is returned as is, ignoring this builder's baseUrl, token provider
            // and logging flag. The first build() for a given T therefore fixes its configuration.
            services[T::class]?.let {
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
                .also { services[T::class] = it }
        }
    }
}
