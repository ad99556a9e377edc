/*
 * Turns an incoming push message into a stored notification record and, when the message also has
 * a notification part, posts a system notification. A message is dropped unless a mobile number is
 * stored and the data payload is non-empty. Fields come from the contentDetail object inside the
 * payload JSON, and each falls back to an empty string. They are packed into one NotificationData.
 * That record supplies the notification text and is inserted into RevampDatabase on a background
 * coroutine, whether or not anything was shown.
 */
package th.com.braravia.android.gomomobile.module.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.module.profile.model.response.data.NotificationData
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.network.databaes.GomoStringDatabase

import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The stored mobile number serves as the login check and becomes the record's phoneNumber;
        // a null number is treated like an empty one.
        val loginStatusis = GomoStringDatabase.getInstance3()
        val mobile: String = loginStatusis.mobile?: ""

        // With no stored number the whole message is skipped, including the notification-body log
        // at the end.
        if(!mobile.equals("")) {

            // Check if message contains a data payload.
            if (remoteMessage.data.isNotEmpty()) {
                Timber.d("Firebase Message data payload: " + remoteMessage.data)


                // The top-level alert value becomes the English title, titleEn.
                var alert: String = ""
                try {
                    // A missing key yields an empty string.
                    alert = remoteMessage.data["alert"] ?: ""
                } catch (e: Exception) {
                }



                // A missing payload key turns into the text "null" here. That text fails to parse
                // below and leaves contentDetail empty, so every field read from it becomes an
                // empty string.
                var payload = remoteMessage.data["payload"].toString()
                // A parse failure, or a payload without contentDetail, yields an empty object
                // instead of aborting the message.
                var contentDetail = try {
                    JSONObject(payload).getJSONObject("contentDetail")
                }catch (e: Exception) {
                    e.printStackTrace()
                    JSONObject()
                }

                // Each field is read in its own try because getString throws on an absent key, so
                // one missing key does not blank the others.
                val category = try {
                        contentDetail.getString("notificationCategory")
                    } catch (e: Exception) {
                        ""
                    }

                // alertTh supplies the Thai title, which is used when the app language is th.
                val cateTH = try {
                    contentDetail.getString("alertTh")
                } catch (e: Exception) {
                    ""
                }



                  // actionLink is stored as the record's url.
                  val actionLink = try {
                        contentDetail.getString("actionLink")
                    } catch (e: Exception) {
                        ""
                    }

                //Time Stamp
                val timeFormat = "yyyy-MM-dd HH:mm"

                // Stamps the creation time as year-month-day hour:minute, using the device's
                // default time zone and locale.
                val currentDate = try {
                    SimpleDateFormat(timeFormat).format(Calendar.getInstance().time)
                } catch (e: ParseException) {
                    Log.e("encodeIso8601", timeFormat, e)
                    ""
                }

                    // Update Database
                val notification = NotificationData(
                    category = category,
                    createAt = currentDate,
                    isReaded = false,
                    isShow = true,
                    phoneNumber = mobile,
                    titleTh = cateTH,
                    titleEn = alert,
                    url = actionLink)

                    // Create a notification based on the data
                remoteMessage.notification?.let {
                    // Derives the id from the clock, so notifications posted in different
                    // milliseconds get separate ids. The remainder keeps the value within Int
                    // range, e.g. 5000000000 % 2147483647 = 705032706.
                    val notificationId = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()

                    //---------------------------Notification for Android-----------------------------
                        //All notifications must be placed into a channel.

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            // Create the NotificationChannel, but only on API 26+ because
                            // the NotificationChannel class is new and not in the support library

                            val channelId = "firebase"

                            // On API 26+ the "firebase" channel must exist before posting.
                            // Creating it again on later messages does not add a second channel.
                            val channel = NotificationChannel(
                                channelId, "Android Alerts",
                                NotificationManager.IMPORTANCE_DEFAULT
                            )

                            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            notificationManager.createNotificationChannel(channel)


                        }

                    //------------------------------------------------------------------------------------


                    //
                    // Build the notification
                    //

                    val languageStatus = AppLanguage.getInstance()
                    // The language is read when each message arrives, so a language change applies
                    // from the next message on.
                    val langCode = languageStatus.currentLanguageCode
                    // Any code other than en or th gives an empty title, and the content text then
                    // falls back to the message body.
                    val notificationTitle = when (langCode) {
                        "en" -> notification.titleEn
                        "th" -> notification.titleTh
                        else -> ""
                    }

                    //On Android 13 (API level 33) and higher, the system asks the user to grant POST_NOTIFICATIONS permission at runtime.
                    //Check if the user allowed permission (Android 13 and higher)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED
                    ) {
                        // We don't have permission
                        Timber.asTree()

                    } else {
                        // Show notification

                        val context: Context = applicationContext
                        // Reached below API 33, or when POST_NOTIFICATIONS is granted. Otherwise
                        // nothing is posted, but the record is still saved.
                        val notificationManagerCompat = NotificationManagerCompat.from(context)

                        // Then we use the notification compat builder to construct it
                        val channelId = "firebase"
                        // Uses the same channel id as the channel created above, because on API
                        // 26+ a notification is not shown if its channel does not exist.
                        val notificationBuilder =
                            NotificationCompat.Builder(
                                this, channelId)

                        // The title comes from the message's notification part. The text prefers
                        // the localized payload title and uses the notification body only when
                        // that title is empty.
                        notificationBuilder
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)) //Set alert sound
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setAutoCancel(true) // The notification is automatically removed when the user touches it.
                            .setContentTitle(it.title)
                            .setContentText(
                                if (notificationTitle.length <= 0) it.body else notificationTitle
                            )

                        //------------------------------------------------------------------------------------

                        //Everything is set, so issue the notification!
                        notificationManagerCompat.notify(
                            notificationId,
                            notificationBuilder.build()
                        ) // post notification

                    }
                }

                //Save the notification
                val database = RevampDatabase.invoke(this@MyFirebaseMessagingService)
                // The insert runs on the IO dispatcher in a new scope, so onMessageReceived
                // returns before the write completes.
                CoroutineScope(Dispatchers.IO).launch {
                    database.revampDao().insertNotification(notification)
                }
            }

            // Check if message contains a notification payload.
            remoteMessage.notification?.let {
                // This log runs for any message when a mobile number is stored, even if the data
                // payload is empty.
                Timber.d("Firebase Message Notification Body: " + it.body)
            }
        }
    }
}
