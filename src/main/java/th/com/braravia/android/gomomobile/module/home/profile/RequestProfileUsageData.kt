/*
 * Declares a suspending extension whose body does nothing when called.
 */
package th.com.braravia.android.gomomobile.module.home.profile

suspend fun ProfileViewModel.requestProfileUsageData() {
    // No-op
}
