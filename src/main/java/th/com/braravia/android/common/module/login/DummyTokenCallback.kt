/*
 * Receives the dummy-token reply, wakes the suspended caller with it, then calls clearApis and
 * decrypts the reply's Base64 payload with AES. The trimmed plaintext goes to the repository
 * database through setSecondaryValue. A missing payload or a caught crypto exception stores an
 * empty string instead. Errors only resume the caller.
 */
package th.com.braravia.android.common.module.login

import java.io.UnsupportedEncodingException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.Security

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.ShortBufferException
import javax.crypto.spec.SecretKeySpec

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.util.encoders.Base64

import th.com.braravia.android.common.base.GenericCallBack
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.profile.model.response.DummyTokenResponse
import th.com.braravia.android.network.remote.Resource

class DummyTokenCallback(
        private val continuation: Continuation<Resource<DummyTokenResponse>>,
        private val repository: LoginRepository
) : GenericCallBack<DummyTokenResponse> {

    companion object {
        // AES key for the dummy token payload
        private const val KEY = "REPLACE_WITH_KEY"
    }

    override fun onSuccess(resource: Resource<DummyTokenResponse>) {
        // The caller is resumed before the cache clear, decryption and database write that follow
        // in this same call.
        continuation.resume(resource)

        ApiServiceFactory.clearApis()

        val database = repository.database

        val dummyTokenResponse = resource.data as DummyTokenResponse?

        var decryptedData: String? = null

        dummyTokenResponse?.data?.let { encryptData ->
            Security.addProvider(BouncyCastleProvider())

            // Base64-decode the payload and decrypt it with AES
            try {
                // AES needs a key of 16, 24 or 32 bytes, so any other UTF-8 length makes init
                // throw InvalidKeyException, which is caught below.
                val keySpec = SecretKeySpec(KEY.toByteArray(charset("UTF8")), "AES")

                val modifiedBase64Data = encryptData.trim { it <= ' ' }

                val encryptedData = Base64.decode(modifiedBase64Data.toByteArray(charset("UTF8")))

                // The lock is the shared Cipher class object, so only one thread at a time
                // decrypts here.
                synchronized(Cipher::class.java) {
                    val cipher = Cipher.getInstance("AES")

                    cipher.init(Cipher.DECRYPT_MODE, keySpec)

                    val cipherText = ByteArray(cipher.getOutputSize(encryptedData.size))

                    val ctLength = cipher.update(encryptedData,
                            0, encryptedData.size, cipherText, 0
                    )

                    // doFinal writes the last block after ctLength, and its byte count is not
                    // kept. When padding is removed the buffer keeps trailing zero bytes: a
                    // 32-byte buffer holding 27 plaintext bytes ends in 5 zeros.
                    cipher.doFinal(cipherText, ctLength)

                    decryptedData = String(cipherText).trim { it <= ' ' }
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            } catch (e: IllegalBlockSizeException) {
                e.printStackTrace()
            } catch (e: BadPaddingException) {
                e.printStackTrace()
            } catch (e: InvalidKeyException) {
                e.printStackTrace()
            } catch (e: NoSuchPaddingException) {
                e.printStackTrace()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: ShortBufferException) {
                e.printStackTrace()
            }
        }

        database.setSecondaryValue(decryptedData ?: "")
    }

    override fun onError(resource: Resource<DummyTokenResponse>) {
        continuation.resume(resource)
    }

}
