/*
 * Declares an empty abstract ViewModel for the app's view models to extend.
 */
package th.com.braravia.android.common.base

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel()
