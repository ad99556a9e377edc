/*
 * Declares an empty class with no members or behaviour.
 */
package th.com.braravia.android.gomomobile.module.home.inbox

class NotificationType
