/*
 * Handles card-list and wallet updates for a ProfilePaymentActivity. With kind 0 it receives a
 * Resource of the credit card list and uses the activity's configured flag and the card count seen
 * last time (unusedCounter) to choose one of three outcomes: show the list at once, wait and
 * refetch through ProfilePaymentRetryAction, or show the empty policy alert. After each non-null
 * list it stores the new count. The retry budget lives in the activity's pageSize, which is set
 * back to 3 when retries run out or when a non-empty list longer than the last count arrives. Any
 * other kind copies the coin value from a ProfileWalletInfo.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.app.Activity.RESULT_OK
import th.com.braravia.android.common.dialog.dismissDialog
import th.com.braravia.android.common.dialog.showDialog
import th.com.braravia.android.common.extension.runDelayed
import th.com.braravia.android.common.module.payment.api.response.CreditCardListResponse
import th.com.braravia.android.common.module.profile.model.response.data.ProfileWalletInfo
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status
import timber.log.Timber

class ProfilePaymentObserver(private val activity: ProfilePaymentActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                val it = data as Resource<CreditCardListResponse?>
                when (it.status) {
                    Status.LOADING -> {
                        activity.showDialog()
                    }
                    Status.SUCCESS -> {
                        val response = it.data
                        val available = response?.data
                        // A SUCCESS with a null response or null card list does nothing, not even
                        // closing the loading dialog, and leaves unusedCounter unchanged.
                        if (available != null) {
                            // configured takes priority: whatever list arrived is shown even if it
                            // is no longer than before, and the flag is cleared so the next result
                            // goes through the count check.
                            if (activity.configured) {
                                activity.dismissDialog()
                                activity.configured = false
                                // The second argument is true when at least one card is marked
                                // default.
                                activity.updatePolicyAlert(true, available.any { e -> e.isDefault == true })
                                activity.initRv(available)
                            } else if (available.size <= activity.unusedCounter) {
                                // The new card is not listed yet: keep loading and retry a limited number of times
                                activity.pageSize--
                                activity.showDialog()
                                Timber.d("limitCallerCard ->${activity.pageSize}")
                                // Example: with pageSize 3 and a list no longer than the last
                                // count, the first result drops it to 2 and schedules a refetch in
                                // 3000 ms, the second to 1 and another refetch, and the third to
                                // 0, which stops retrying, restores 3 and closes the dialog.
                                if (activity.pageSize > 0) {
                                    runDelayed(ProfilePaymentRetryAction(1, activity),3000)
                                } else {
                                    activity.pageSize = 3
                                    activity.dismissDialog()
                                }
                            } else {
                                activity.dismissDialog()
                                if (available.isNotEmpty()) {
                                    activity.pageSize = 3
                                    activity.updatePolicyAlert(true, available.any { e -> e.isDefault == true })
                                    activity.initRv(available)

                                    // Close the screen once a default card with recurring payment is set
                                    if(activity.fromMyPackage && available.isNotEmpty()){
                                        // The screen finishes with RESULT_OK only when
                                        // fromMyPackage is set and some card is both default and
                                        // has recurringFlag "Y"; otherwise it stays open showing
                                        // the list.
                                        val data = available.firstOrNull { f ->
                                            f.isDefault == true && f.recurringFlag == "Y"
                                        }
                                        if(data != null){
                                            activity.setResult(RESULT_OK,activity.intent)
                                            activity.finish()
                                        }
                                    }
                                } else {
                                    activity.updatePolicyAlert(false, true)
                                }
                            }
                            // Recorded after every branch, so the next result is compared with
                            // this list's size; during retries it stays equal to the size that
                            // started the wait.
                            activity.unusedCounter = available.size
                        }
                    }
                    Status.ERROR -> {
                        activity.dismissDialog()
                        activity.showDialog()
                    }
                }
            }
            else -> {
                // A null wallet info leaves myCoin as it was, while a non-null value of another
                // type throws ClassCastException.
                val it = data as ProfileWalletInfo?
                if (it != null) {
                    activity.myCoin = it.coin
                }
            }
        }
    }
}
