/*
 * On each incoming message, requests the current messaging token when the network is available,
 * and only logs newly issued tokens.
 */
package th.com.braravia.android.gomomobile.module.firebase

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import th.com.braravia.android.common.extension.isNetworkAvailable

import timber.log.Timber

class MyFirebaseInstanceIDService : FirebaseMessagingService() {
    companion object {}

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (isNetworkAvailable()) {
            // The empty listener discards the token, so the request's result is not used here.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { }
        }
    }

    override fun onNewToken(s: String) {
        Timber.d("firebase NEW_TOKEN $s")
    }
}
