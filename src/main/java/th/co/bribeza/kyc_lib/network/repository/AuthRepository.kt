package th.co.bribeza.kyc_lib.network.repository

import th.co.bribeza.kyc_lib.network.ServiceManagerLib

/**
 * Private constructor keeps INSTANCE as the only instance.
 */
internal class AuthRepository private constructor(): BaseRepository() {

    private object Holder {
        val instance = AuthRepository()
    }

    companion object {
        /**
         * The lazy delegate is synchronized by default, so the instance is created once across
         * threads.
         */
        val INSTANCE: AuthRepository by lazy { Holder.instance }
    }

    private val serviceManager = ServiceManagerLib.getInstance()

}
