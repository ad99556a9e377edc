package th.com.braravia.android.common.module.login

class LoginApiManager {

    /**
     * define single instance of LoginApiManager
     */
    companion object {
        /**
         * Lazily hands out the holder's single instance on first access.
         */
        val lazyInstance: Lazy<LoginApiManager> = lazy { Holder.instance }
    }

    /**
     * holder instance of LoginApiManager
     */
    object Holder {
        val instance = LoginApiManager()
    }

}
