/*
 * Click handler that reports a package row's toggle to the adapter's payNowListener through
 * onRecurringOnTopChanged. A null id or endDate is sent as an empty string. The boolean comes from
 * a Ref shared with whoever built the listener, so the value sent is the one last written there.
 */
package app.garmelio

import android.view.View
import kotlin.jvm.internal.Ref
import th.com.braravia.android.common.module.profile.model.response.data.ProfilePackageMobileData
import th.com.braravia.android.gomomobile.module.home.profile.adapter.MyPackageInsideAdapter

internal class AgreementToggleListener(
    private val ctx: MyPackageInsideAdapter,
    private val data: ProfilePackageMobileData,
    private val flagRef: Ref.BooleanRef,
    private val which: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both values of which make the same call, so which does not change what is sent.
        when (which) {
            // flagRef.element is read at click time, not at construction; when payNowListener is
            // null the click does nothing.
            0 -> ctx.payNowListener?.onRecurringOnTopChanged(
                data.id ?: "",
                data.endDate ?: "",
                flagRef.element
            )
            else -> ctx.payNowListener?.onRecurringOnTopChanged(
                data.id ?: "",
                data.endDate ?: "",
                flagRef.element
            )
        }
    }
}
