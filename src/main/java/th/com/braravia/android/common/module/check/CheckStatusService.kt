/*
 * Keeps one class-wide, private map from string keys to generic callbacks, starting empty.
 */
package th.com.braravia.android.common.module.check

import th.com.braravia.android.common.base.GenericCallBack

class CheckStatusService {

    companion object {
        private var eventCallBackHashMap: MutableMap<String, GenericCallBack<*>>? = mutableMapOf()
    }

}
