/*
 * Base fragment that gives each subclass a database handle from GomoStringDatabase.wrapInstance,
 * taken once per fragment instance when it is constructed.
 */
package th.com.braravia.android.common.base.mvvm.fragment

import androidx.fragment.app.Fragment
import th.com.braravia.android.common.base.error.ErrorHandlingInterface
import th.com.braravia.android.network.databaes.GomoStringDatabase

abstract class ErrorHandlingMvvmFragment : Fragment(), ErrorHandlingInterface {

    val database = GomoStringDatabase.wrapInstance()

}
