/*
 * Reacts to the states of a Resource delivered to a ProfilePaymentDetailActivity, with the
 * behaviour chosen by the kind passed at construction. Both branches show the loading dialog on
 * LOADING. On SUCCESS, both close it, put isConfig = true into the activity's own launching
 * intent, return that intent with RESULT_OK and finish. The branches differ only in what they do
 * on ERROR.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.app.Activity.RESULT_OK
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.dismissDialog
import th.com.braravia.android.common.dialog.showAlertDialog
import th.com.braravia.android.common.dialog.showDialog
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

/**
 * Being a function type, an instance can be handed to anything that expects an (Any?) -> Unit
 * callback; kind 0 selects the first branch and every other value falls to else.
 */
class ProfilePaymentDetailObserver(private val activity: ProfilePaymentDetailActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                // The cast is unchecked: data must be a Resource or a ClassCastException is
                // thrown, and the payload type is never read here.
                val it = data as Resource<Any?>
                when (it.status) {
                    Status.LOADING -> {
                        activity.showDialog()
                    }
                    Status.SUCCESS -> {
                        activity.dismissDialog()

                        // The intent that started the activity is reused rather than a new one, so
                        // extras the caller passed come back alongside isConfig.
                        val intent = activity.intent
                        intent.putExtra("isConfig", true)
                        activity.setResult(RESULT_OK, intent)
                        activity.finish()

                    }
                    Status.ERROR -> {
                        activity.dismissDialog()
                        activity.showDialog()
                    }
                }
            }

            else -> {
                val it = data as Resource<Any?>
                when (it.status) {
                    Status.LOADING -> {
                        activity.showDialog()
                    }
                    Status.SUCCESS -> {
                        activity.dismissDialog()

                        val intent = activity.intent
                        intent.putExtra("isConfig", true)
                        activity.setResult(RESULT_OK, intent)
                        activity.finish()
                    }
                    Status.ERROR -> {
                        activity.dismissDialog()
                        val code = it.code
                        // Only code 409 raises the alert; a null or any other code leaves the user
                        // with just the dialog dismissed, and a null message is shown as the text
                        // "null" because of toString().
                        if (code != null && code == 409) {
                            activity.showAlertDialog(
                                R.drawable.image_dialog_failed,
                                activity.getString(R.string.dialog_oops),
                                it.message.toString(),
                                EmptyPositiveListener()
                            )
                        }
                    }
                }
            }
        }
    }
}
