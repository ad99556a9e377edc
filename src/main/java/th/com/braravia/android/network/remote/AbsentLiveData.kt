package th.com.braravia.android.network.remote

import androidx.lifecycle.MutableLiveData

/**
 * A LiveData class that has `null` value.
 */
class AbsentLiveData<T : Any?> : MutableLiveData<T>() {
    init {
        postValue(null)
    }

    /**
     * Empty companion object, so extension functions can be attached to the class.
     */
    companion object
}
