/*
 * Runs the check-status request on the IO dispatcher, wraps the outcome in a Resource, then routes
 * the user by flags read from the fragment. Existing users have the response saved and move to the
 * SIM or registration-success screen in a fresh task. Other users either get the scanner restarted
 * or have the app closed. A failed request shows an alert whose button clears the stored token
 * values and restarts from the splash screen. Each success path dismisses the loading dialog.
 */
package th.com.braravia.android.gomomobile.module.marketplace

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.dialog.PositiveClickListener
import th.com.braravia.android.common.dialog.showAlertDialog
import th.com.braravia.android.common.module.login.model.response.StatusRepository
import th.com.braravia.android.gomomobile.module.dialog.LoadingDialogManager
import th.com.braravia.android.gomomobile.module.splashscreen.SplashScreenActivity
import th.com.braravia.android.network.databaes.GomoStringDatabase
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

class StareKycCoroutine(private val fragment: BarcodeScanFragment) {
    suspend operator fun invoke() {
        // Only the network call runs on IO; withContext then resumes on the caller's dispatcher,
        // so the fragment and activity calls below run where invoke was called, which needs to be
        // the main thread.
        val result = withContext(Dispatchers.IO) {
            try {
                val data = StatusRepository.getInstance().requestCheckStatus()
                Log.d("rocketToken Status", data.toString())
                Resource.success(data)
            } catch (e: Exception) {
                // Any exception becomes an error Resource with code 500, using a fallback message
                // when the exception has none, so the request failure does not propagate out of
                // invoke.
                Resource.error(e.message ?: "Unknown error", null, 500)
            }
        }

        when (result.status) {
            Status.SUCCESS -> {
                val response = result.data
                Log.d("rocketToken rp", Gson().toJson(response))

                if (fragment.isExistingUser) {
                    val database = GomoStringDatabase.getInstance()
                    // Only existing users have the response saved, kept as a JSON string.
                    database.checkStatusResponse = Gson().toJson(response)

                    if (fragment.isMarketPlace) {
                        // Marketplace users go to OpenSimActivity with the mobile number and
                        // package name; the clear-task and new-task flags drop the current back
                        // stack.
                        fragment.openActivity(
                            OpenSimActivity::class.java,
                            bundle = Bundle().apply {
                                putString("KEY_MOBILE_NO", fragment.mobileNo)
                                putString("KEY_MAIN_PACKAGE_NAME", fragment.mainPackageName)
                                putBoolean("KEY_IS_MARKET_PLACE", fragment.isMarketPlace)
                            },
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                        LoadingDialogManager.dismissDialog(fragment.requireActivity())
                    } else {
                        fragment.openActivity(
                            RegisterSuccessActivity::class.java,
                            bundle = Bundle().apply {
                                putString("KEY_MOBILE_NO", fragment.mobileNo)
                                putBoolean("KEY_IS_MARKET_PLACE", fragment.isMarketPlace)
                            },
                            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                        LoadingDialogManager.dismissDialog(fragment.requireActivity())
                    }
                } else {
                    // Not an existing user: status code "98" keeps the user here with a fresh
                    // scan, while any other code finishes this activity and those below it with
                    // the same affinity.
                    if (fragment.statusCode == "98") {
                        LoadingDialogManager.dismissDialog(fragment.requireActivity())
                        fragment.restartScanner()
                    } else {
                        fragment.requireActivity().finishAffinity()
                        LoadingDialogManager.dismissDialog(fragment.requireActivity())
                    }
                }
            }

            // Never reached from this method, since result is only ever built as success or error
            // above.
            Status.LOADING -> {
                // Do nothing
            }

            Status.ERROR -> {
                showAlertDialog(
                    fragment,
                    result.message.toString(),
                    object : PositiveClickListener {
                        override fun onPositiveClick() {
                            LoadingDialogManager.dismissDialog(fragment.requireActivity())
                            // Blanks the stored token and secondary values before the splash
                            // screen starts in a new task, so the app starts over without them.
                            fragment.gomoStringDatabase.apply {
                                token = ""
                                secondaryValue = ""
                                setSecondaryValues("", "")
                            }
                            fragment.openActivity(
                                SplashScreenActivity::class.java,
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                        }
                    }
                )
            }
        }
    }
}
