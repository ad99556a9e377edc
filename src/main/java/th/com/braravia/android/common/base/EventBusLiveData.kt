/*
 * Wraps one replaceable MutableLiveData that carries events of any type.
 */
package th.com.braravia.android.common.base

import androidx.lifecycle.MutableLiveData

class EventBusLiveData {
    var liveData = MutableLiveData<Any>()
}
