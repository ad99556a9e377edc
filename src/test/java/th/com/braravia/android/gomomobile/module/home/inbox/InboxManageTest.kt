/*
 * Follows one pushed notification through InboxActivity. The push service receives a message with
 * an English title and an action link, the inbox lists it with an unread badge, clicking it opens
 * AppWebViewActivity on that link and marks it read, and edit mode then selects it for deletion.
 * Each step waits on the activity's notifications list or on the row at position 0 instead of
 * assuming the screen has already updated.
 */
package th.com.braravia.android.gomomobile.module.home.inbox

import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.gomomobile.module.AppWebViewActivity
import th.com.braravia.android.gomomobile.module.firebase.MyFirebaseMessagingService
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens

/** A pushed notification is opened from the inbox (which marks it read) and then deleted. */
@RunWith(RobolectricTestRunner::class)
class InboxManageTest : SignedInScreens() {

    @Test
    fun aNotificationIsOpenedMarkedReadAndDeleted() {
        installProviders()
        val title = "Weekend bonus for you"
        val link = "${backend.url}/news/weekend-bonus"
        val payload = """{"contentDetail":{"notificationCategory":"News","alertTh":"โบนัส","actionLink":"$link"}}"""
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(
            RemoteMessage.Builder("gomo@fcm").addData("alert", title).addData("payload", payload).build())
        val inbox = start(InboxActivity::class.java)
        val list = inbox.binding.rvInBoxItem
        // Reads the row at adapter position 0 each time it is called, since the list is redrawn
        // after read and delete changes.
        fun newest() = await { list.findViewHolderForAdapterPosition(0)?.itemView }!!
        // Waits until the pushed notification appears in the activity's data before the row is
        // checked.
        await { inbox.notifications.firstOrNull { it.titleEn == title } }!!
        assertEquals(title, newest().findViewById<TextView>(R.id.tvHeaderTextReadMore).text.toString())
        assertEquals(View.VISIBLE, newest().findViewById<View>(R.id.badgeUnRead).visibility)

        newest().findViewById<View>(R.id.itemContainer).performClick()
        val page = start(AppWebViewActivity::class.java, nextStarted()!!)
        assertEquals(link, shadowOf(page.binding.webView).lastLoadedUrl)
        // The read flag is set after the click, so the test waits for it before checking the
        // badge.
        await { inbox.notifications.firstOrNull { it.titleEn == title && it.isReaded } }!!
        assertEquals(View.GONE, await { newest().findViewById<View>(R.id.badgeUnRead).visibility.takeIf { it == View.GONE } })

        // Edit mode turns the next row click into a selection instead of opening the link.
        inbox.binding.tvInboxEditMode.performClick()
        newest().findViewById<View>(R.id.itemContainer).performClick()
        inbox.binding.btnDeleteMail.performClick()
        dialog().view("btnNotificationOk").performClick()
        // takeIf keeps the value null until no notification with the title remains, so the wait
        // lasts until the deletion shows up in the data.
        assertEquals(true, await { inbox.notifications.none { it.titleEn == title }.takeIf { it } })
    }
}
