/*
 * Creates androidx BiometricPrompt objects whose callbacks report the outcome to the caller as the
 * strings "Success", "Failed" or "Error". createBiometricPrompt gets or creates an AES/GCM key in
 * the Android Keystore that requires user authentication, then prepares an encrypting cipher with
 * it. When both steps succeed, it starts authentication at once, bound to that cipher. When either
 * step throws, it returns a prompt with a simpler callback and does not start it. createPromptInfo
 * builds prompt text on its own from string resources, choosing login or non-login wording.
 */
package th.com.braravia.android.gomomobile.utils

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.gomomobile.base.AppRevampActivity

object BiometricPromptUtils {

    fun createBiometricPrompt(
        activity: AppRevampActivity<*>,
        resultCallback: (String) -> Unit
    ): BiometricPrompt {
        // The main-thread executor means every resultCallback call runs on the UI thread.
        val executor = ContextCompat.getMainExecutor(activity)

        // Any exception during keystore loading, lookup or key generation becomes null, and null
        // selects the keyless prompt below.
        val secretKey = try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The AndroidKeyStore must be loaded with a null parameter before its entries can be
            // read.
            keyStore.load(null)
            // The key stored under this alias is reused. The safe cast turns a missing entry, or
            // one that is not a SecretKey, into null, and null triggers generation.
            keyStore.getKey("biometric_key", null) as? SecretKey ?: run {
                val keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES,
                    "AndroidKeyStore"
                )
                val purposes = KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                val parameterSpec = KeyGenParameterSpec.Builder(
                    "biometric_key",
                    purposes
                ).run {
                    setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    // The key cannot be used for cipher operations until the user authenticates,
                    // which is why the cipher is passed through a CryptoObject.
                    setUserAuthenticationRequired(true)

                    build()
                }
                keyGenerator.init(parameterSpec)
                // generateKey stores the key under the alias and also returns it, so later calls
                // find it at the lookup above.
                keyGenerator.generateKey()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // This path runs only when no key could be obtained, so success cannot be tied to a
        // cipher.
        if (secretKey == null) {
            // Without a key no crypto object is available, so a successful authentication is enough
            val fallbackCallback: BiometricPrompt.AuthenticationCallback =
                object : BiometricPrompt.AuthenticationCallback() {

                    override fun onAuthenticationError(
                        errorCode: Int,
                        errString: CharSequence
                    ) {
                        // The error code and message are dropped, so cancellation and hard errors
                        // are both reported as "Error".
                        resultCallback("Error")
                    }

                    override fun onAuthenticationFailed() {
                        // This fires for each rejected attempt while the prompt stays open, so
                        // "Failed" can arrive several times before a final success or error.
                        resultCallback("Failed")
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        resultCallback("Success")
                    }
                }
            // The prompt is returned without authenticate being called.
            return BiometricPrompt(activity, executor, fallbackCallback)
        }

        val cipher = try {
            val cipher = Cipher.getInstance(
                KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_GCM + "/"
                        + KeyProperties.ENCRYPTION_PADDING_NONE
            )
            // In encrypt mode, GCM creates its own random IV, so none is supplied. Init can throw
            // KeyPermanentlyInvalidatedException after the device's biometric enrollment changes.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            cipher
        } catch (e: Exception) {
            e.printStackTrace()
            // Cipher could not be prepared, so a successful authentication is enough unless the key was invalidated
            val fallbackCallback: BiometricPrompt.AuthenticationCallback =
                object : BiometricPrompt.AuthenticationCallback() {

                    override fun onAuthenticationError(
                        errorCode: Int,
                        errString: CharSequence
                    ) {
                        resultCallback("Error")
                    }

                    override fun onAuthenticationFailed() {
                        resultCallback("Failed")
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        // The caught exception is captured here. An invalidated key turns even a
                        // successful authentication into "Failed", while any other init failure
                        // reports "Success".
                        resultCallback(if (e is KeyPermanentlyInvalidatedException) "Failed" else "Success")
                    }
                }
            return BiometricPrompt(activity, executor, fallbackCallback)
        }

        // This prompt text is hard-coded rather than taken from resources. The negative button
        // text is required because device credentials are not allowed, and build throws without
        // it.
        val promptInfo =
            BiometricPrompt.PromptInfo.Builder().run {
                setTitle("ยืนยันตัวตน")
                setSubtitle("ใช้ลายนิ้วมือหรือรหัส")
                setDescription("ต้องยืนยันตัวตนเพื่อดำเนินการ")
                setNegativeButtonText("ยกเลิก")
                build()
            }

        val callback: BiometricPrompt.AuthenticationCallback =
            object : BiometricPrompt.AuthenticationCallback() {

                override fun onAuthenticationError(
                    errorCode: Int,
                    errString: CharSequence
                ) {
                    resultCallback("Error")
                }

                override fun onAuthenticationFailed() {
                    resultCallback("Failed")
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    // Success is reported only if the result hands back the cipher from the
                    // CryptoObject; a result without it reports "Failed".
                    if (result.cryptoObject?.cipher != null) {
                        resultCallback("Success")
                    } else {
                        resultCallback("Failed")
                    }
                }
            }

        return BiometricPrompt(activity, executor, callback).apply {
            // Authentication starts as soon as the prompt is created, with the cipher bound
            // through the CryptoObject.
            authenticate(promptInfo, BiometricPrompt.CryptoObject(cipher))
        }
    }

    /**
     * Only the title, description and negative-button strings depend on isLogin; they switch
     * between the login and non-login resources.
     */
    fun createPromptInfo(
        activity: AppRevampActivity<*>,
        isLogin: Boolean = false
    ): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder().run {
            setTitle(
                if (isLogin)
                    activity.getString(R.string.prompt_login_info_title)
                else
                    activity.getString(R.string.prompt_info_title)
            )
            setDescription(
                if (isLogin)
                    activity.getString(R.string.prompt_login_info_description)
                else
                    activity.getString(R.string.prompt_info_description)
            )
            // Passive methods such as face can finish without the user pressing a confirm button.
            setConfirmationRequired(false)
            setNegativeButtonText(
                if (isLogin)
                    activity.getString(R.string.prompt_login_info_use_app_password)
                else
                    activity.getString(R.string.prompt_info_use_app_password)
            )
            build()
        }
    }
}
