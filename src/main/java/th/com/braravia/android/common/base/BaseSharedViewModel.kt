package th.com.braravia.android.common.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner

/**
 * Subclasses share one static event bus held in the companion.
 */
abstract class BaseSharedViewModel : BaseViewModel() {

    // Every new shared view model replaces the event bus
    init {
        // Each new instance swaps the bus, so observers of the old one stop receiving posts.
        busViewModel = EventBusLiveData()
    }

    companion object {
        private lateinit var busViewModel: EventBusLiveData

        @JvmStatic
        fun post(`object`: Any) {
            // Throws if no shared view model has been built yet, since busViewModel is lateinit.
            busViewModel.liveData.postValue(`object`)
        }

        fun observe(activity: LifecycleOwner, observer: Observer<Any>) {
            busViewModel.liveData.observe(activity, observer)
        }

        fun observe(fragment: Fragment, observer: Observer<Any>) {
            busViewModel.liveData.observe(fragment, observer)
        }
    }

}
