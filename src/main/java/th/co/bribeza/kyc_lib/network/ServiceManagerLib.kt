/*
 * Gives one shared ServiceManagerLib, reached through getInstance and built on first use.
 */
package th.co.bribeza.kyc_lib.network

class ServiceManagerLib {

    object Holder {
        val instance = ServiceManagerLib()
    }

    companion object {
        private val lazyInstance = lazy { Holder.instance }

        fun getInstance() = lazyInstance.value
    }
}
