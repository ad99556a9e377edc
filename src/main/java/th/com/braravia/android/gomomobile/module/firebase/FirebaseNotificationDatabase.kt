/*
 * Declares an empty class with no members or behavior.
 */
package th.com.braravia.android.gomomobile.module.firebase

class FirebaseNotificationDatabase
