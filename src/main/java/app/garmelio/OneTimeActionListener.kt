/*
 * Click handler that packs a package row into a PayPackData and hands it to the adapter's
 * channelListener through onPayPackClick. The row name comes from a Ref shared with the creator
 * and is read when the click happens, so later writes to it are picked up. The adapter's own
 * packageType and the pkgType given at construction are both passed. When channelListener is null
 * nothing happens.
 */
package app.garmelio

import android.view.View
import kotlin.jvm.internal.Ref
import th.com.braravia.android.common.module.packages.PayPackData
import th.com.braravia.android.common.module.profile.model.response.data.ProfilePackageMobileData
import th.com.braravia.android.gomomobile.module.home.profile.adapter.MyPackageInsideAdapter

internal class OneTimeActionListener(
    private val ctx: MyPackageInsideAdapter,
    private val data: ProfilePackageMobileData,
    private val nameRef: Ref.ObjectRef<String>,
    private val pos: Int,
    private val pkgType: String,
    private val which: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (which) {
            // Kotlin's toString on a null value gives the text "null", so a missing packageId or
            // id arrives in PayPackData as that text rather than as an empty string.
            0 -> ctx.channelListener?.onPayPackClick(
                PayPackData(
                    data.packageId?.packageId.toString(),
                    nameRef.element,
                    pos,
                    data.id.toString(),
                    ctx.packageType,
                    pkgType
                )
            )
            else -> ctx.channelListener?.onPayPackClick(
                PayPackData(
                    data.packageId?.packageId.toString(),
                    nameRef.element,
                    pos,
                    data.id.toString(),
                    ctx.packageType,
                    pkgType
                )
            )
        }
    }
}
