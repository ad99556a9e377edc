package th.com.braravia.android.common.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.LifecycleOwner

/**
 * Subclasses share one static event bus held in the companion.
 */
abstract class BaseSharedViewModel : BaseViewModel() {

    // The first shared view model creates the event bus; later ones keep it and clear its last event
    init {
        // Later instances keep the existing bus, so its observers keep receiving posts.
        createBusIfNeeded()
    }

    companion object {
        private lateinit var busViewModel: EventBusLiveData

        private fun createBusIfNeeded() {
            if (!::busViewModel.isInitialized) {
                busViewModel = EventBusLiveData()
            } else {
                // LiveData replays its last value to each new observer; a value that no observer
                // handles takes its place, so a screen opened now does not act on an old event.
                busViewModel.liveData.value = Unit
            }
        }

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
