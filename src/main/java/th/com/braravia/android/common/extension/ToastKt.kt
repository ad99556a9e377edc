/*
 * Shows a short toast with the given text, using the view's context.
 */
package th.com.braravia.android.common.extension

import android.view.View
import android.widget.Toast

fun View.showToast(message : String?) {
    Toast.makeText(this.context,message, Toast.LENGTH_SHORT).show()
}
