/*
 * Implements every handler of the PIN login screen in one class, with the integer kind choosing
 * the branch. Kinds 0, 1 and 2 observe Resource results for session login, session registration
 * and OTP sending, and kind 3 observes the stored login settings. The rest are dialog, PIN,
 * fingerprint and OTP-channel listeners. Each branch casts its argument to the type it expects,
 * then reads and writes the activity's shared state: loginSettingData, isOverlap,
 * isForgotPassword, loginType and database. The flags and loginType must be set before the OTP
 * result arrives, because kind 2 copies them into the bundle for the OTP screen.
 */
package th.com.braravia.android.gomomobile.module.login

import actions.ContactAgentAction
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.dynatrace.android.agent.Dynatrace
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.extension.orFalse
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.login.model.response.LoginResponse
import th.com.braravia.android.common.module.login.model.response.SendOTPResponse
import th.com.braravia.android.common.module.profile.model.request.RegisterSessionBody
import th.com.braravia.android.common.module.profile.model.response.LoginSessionResponse
import th.com.braravia.android.common.module.profile.model.response.RegisterSessionResponse
import th.com.braravia.android.common.module.profile.model.response.data.RegisterSessionData
import th.com.braravia.android.gomomobile.databinding.ActivityLoginPinBinding
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.gomomobile.module.marketplace.StartSimActivity
import th.com.braravia.android.gomomobile.utils.BiometricPromptUtils
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

// Shared callback for LoginPinActivity; `kind` selects which observer or listener this instance acts as.
class LoginPinCallback(val activity: LoginPinActivity, val kind : Int) : Function1<Any?, Unit> {
  /**
   * Each branch casts the argument with a plain as cast, so a null (where the cast target is
   * non-null) or a value of another type throws instead of being ignored.
   */
  override fun invoke(it: Any?) {
    when(kind) {
      1->{
        // Kind 1 handles the register-session result, which is the RegisterSessionResponse type
        // that the kind 0 fallback path requests.
        val res = it as Resource<*> ; activity.apply {
          when (res.status) {
            Status.SUCCESS -> {
              hideLoading()
              val response = res.data as RegisterSessionResponse?
              if (response != null) {
                val data = response.data as RegisterSessionData?
                if (data != null) {

                  // Result code "20000" saves the new privateId and token. It keeps the mobile
                  // number, PIN and both active flags from the current loginSettingData, which
                  // become empty or false when that is null.
                  if(data.resultCode == "20000") {
                    profileViewModel.updateSettingLogin(this,LoginSettingData(
                            loginSettingData?.mobileNo.orEmpty(),
                            data.privateId,
                            loginSettingData?.pin.orEmpty(),
                            data.token,
                            loginSettingData?.isActivePin.orFalse(),
                            loginSettingData?.isActiveBio.orFalse()
                    ))

                  }else{
                    // Any other code shows the server's developer message, and the button listener
                    // is kind 6, which closes the activity.
                    DialogManager.showIconDialog(
                            this,
                            data.developerMessage,
                            getString(R.string.text_back_to_main2),
                            icRes = R.drawable.ic_red_wrong,
                            listener = LoginPinCallback(this,6)
                    )

                  }


                }
              }
            }
            Status.LOADING -> showLoading()

            // Errors only hide the loading indicator, and no message is shown.
            Status.ERROR -> hideLoading()
          }
        }
      }

      // Kind 0 handles the login-session result. A null response or null data leaves the loading
      // indicator hidden with no further action.
      0->{
        val res = it as Resource<*> ; activity.apply {
          when (res.status) {
            Status.SUCCESS -> {
              hideLoading()
              val response = res.data as LoginSessionResponse?
              if (response != null) {
                val data = response.data as LoginResponse?
                if (data != null) {
                  if(data.resultCode == "20000") {
                    Dynatrace.b(data.mobileNo)
                    // In this order the API instances are cleared, the rocket token is stored, and
                    // MainActivity opens with the back stack cleared.
                    ApiServiceFactory.clearApis()
                    database.rocketToken = data.rocketToken
                    openActivityClearingStack(
                            MainActivity::class.java
                    )
                  }else if(data.resultCode == "40101"){
                    // Code "40101" marks an overlap flow rather than a forgotten password. Kind 2
                    // later forwards both flags to the OTP screen.
                    isOverlap = true
                    isForgotPassword = false

                    // The confirm dialog's listener is kind 5, which receives a String and decides
                    // between contacting an agent and requesting an OTP.
                    DialogManager.showTwoButtonDialog(
                            this,
                            getString(R.string.text_apologize),
                            getString(R.string.text_confirm_reset_pin),
                            getString(R.string.text_receive_otp),
                            getString(R.string.text_cancel),
                            LoginPinCallback(this,5)
                    )

                  }else{
                    // Every other code clears the primary value and then asks to register a new
                    // session, built from msisdn(), the device model and the stored mobile number.
                    database.setPrimaryValue("")
                    viewModel.requestRegisterSessionTokenData(
                            RegisterSessionBody(
                                    msisdn(),
                                    Build.MODEL,
                                    database.mobile.orEmpty()
                            )
                    )
                  }
                }
              }
            }
            Status.LOADING -> showLoading()

            Status.ERROR -> hideLoading()
          }
        }
      }

      // Kind 2 handles the result of sending an OTP.
      2->{
        val res = it as Resource<*> ; activity.apply {
          when (res.status) {
            Status.SUCCESS -> {
              hideLoading()

              val response = res.data as SendOTPResponse?
              if (response != null) {

                openActivity(
                  LoginOtpActivity::class.java, bundle = Bundle().apply {
                    // Both mobile keys get the same unformatted mobileNo, and both are null when
                    // loginSettingData is null.
                    putString(
                            "KEY_MOBILE_NO_LOGIN_FORMAT",
                            loginSettingData?.mobileNo)
                    putString("KEY_MOBILE_NO_LOGIN", loginSettingData?.mobileNo)
                    putString("KEY_USER_EMAIL", database.tertiaryValue.orEmpty())
                    putString("KEY_TRANSACTION_ID_LOGIN", response.data.transactionID)
                    // loginType holds whatever the fallback branch stored last, so that branch
                    // must run before this result arrives.
                    putString("KEY_TYPE_LOGIN", loginType)
                    putBoolean("KEY_IS_FORGOT_PASSWORD", isForgotPassword)
                    putBoolean("KEY_IS_OVERLAP", isOverlap)

                  }
                )
              }
            }
            Status.LOADING -> showLoading()

            Status.ERROR -> {
              hideLoading()

              // An error can still carry a SendOTPResponse body, so the status code is read from
              // it. A missing body gives a null code and falls through to the generic dialog.
              val data = res.data as SendOTPResponse?

              val statusCode = data?.statusCode

              // Status "405" opens the response's link in an external app through ACTION_VIEW.
              if(statusCode == "405"){
                val openURL = Intent(Intent.ACTION_VIEW)
                val uri = Uri.parse(data?.link)
                openURL.data = uri
                startActivity(openURL)
              }else if ( statusCode == "406"){
                // Status "406" opens StartSimActivity, and any other code, null included, shows
                // the activity's own dialog.
                openActivity(StartSimActivity::class.java)
              }else{
                showDialog()

              }
            }
          }
        }
      }

      // Kind 3 observes the stored login settings, and a null value keeps the previous
      // loginSettingData.
      3->{
        val data = it as LoginSettingData? ; activity.apply {

          if(data != null){
              loginSettingData = data
          }

          var binding = binding

         // When biometrics are active, the biometric prompt opens at once, without waiting for a
         // tap.
         loginSettingData?.isActiveBio.orFalse().let {
            if(it){
               val promptInfo = BiometricPromptUtils.createPromptInfo(activity,true)
               biometricPrompt.authenticate(promptInfo)
            }
          }


          binding.pinView.apply {
            setShowFingerPrint(loginSettingData?.isActiveBio.orFalse())
            setClickFingerPrint(LoginPinCallback(activity,7))
            // A completed PIN goes to LoginPinOnCompleteCallback together with this pin view. The
            // fingerprint icon follows the same isActiveBio flag, and tapping it runs kind 7.
            setOnCompletePinView(LoginPinOnCompleteCallback(activity, this))
          }

          binding.apply {

            // The back button drops its push-down animation and hands clicks to LoginClickListener
            // with kind 3.
            backButton.apply {
              removePushDownAnim()
              setOnClickListener(
                      LoginClickListener(
                              activity,
                              3
                      )
              )
            }
          }
        }
      }
      // Kind 4 reacts only to the exact string "Success", and any other string is ignored.
      4->{
        val data = it as String ; activity.apply {
          if(data == "Success"){
            onPinSuccess()
          }
        }
      }
      5->{
        val data = it as String ; activity.apply {
          // When the database flag is set, a contact-agent dialog built from the received string
          // replaces the OTP request.
          if(database.flagIsSet()){
            val actionContactAgent = ContactAgentAction(
                    4,
                    this,
                    data)

            DialogManager.showDialogWithAction(
                    this,
                    actionContactAgent
            )
          }else{
            // Otherwise an OTP goes to the mobile number from loginSettingData with an empty
            // email, so the OTP result comes back carrying the 40101 flags.
            requestOtp(
                    loginSettingData?.mobileNo.orEmpty(),
                    ""
            )
          }

        }
      }
      // Kind 6 is the button listener for the registration-failure dialog.
      6->{
        activity.apply {
        finish()
        }
      }
      // Kind 7 reopens the biometric prompt when the fingerprint icon is tapped.
      7->{
        activity.apply {
          val promptInfo = BiometricPromptUtils.createPromptInfo(activity,true)
          biometricPrompt.authenticate(promptInfo)
        }

      }else -> {
        // The fallback covers every kind not listed above and receives the chosen login type. The
        // type is stored before requestOtp, so kind 2 can put it into the OTP bundle.
        val data = it as String ; activity.apply {
        loginType = data
        // Only the exact value "email" sends the stored email with the request. Any other value
        // sends an empty email, and both cases take the mobile number from the database rather
        // than from loginSettingData.
        if(loginType == "email"){

          val mobile = database.mobile.orEmpty()
          val email = database.tertiaryValue.orEmpty()
          requestOtp(
                  mobile,
                  email
          )
        }else{
          val mobile = database.mobile.orEmpty()
          requestOtp(
                  mobile,
                  ""
          )
        }
      }
      }
    }
  }



}
