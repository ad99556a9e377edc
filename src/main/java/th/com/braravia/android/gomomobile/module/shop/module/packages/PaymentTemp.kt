/*
 * Process-wide mutable flag in a singleton object, starting as false.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

object PaymentTemp {
    var enabled = false
}
