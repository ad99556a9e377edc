/*
 * A ViewModel holding one observable integer counter that starts at zero.
 */
package th.co.bribeza.ckpowerwearos.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DynamicFlowModel: ViewModel() {

    var mutableCount = MutableLiveData<Int>(0)

}
