/*
 * Suspending action that takes no arguments and whose body does nothing.
 */
package th.com.braravia.android.gomomobile.module.home.profile

class UpdateNotificationData() {

    suspend operator fun invoke() {
    }
}
