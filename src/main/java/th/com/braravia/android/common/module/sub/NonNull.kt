/*
 * Calls function with the receiver only when the receiver is non-null.
 */
package th.com.braravia.android.common.module.sub

fun<T : Any> T?.nonNull(function: (T) -> Unit) {
    if (this == null) return
    function(this)
}
