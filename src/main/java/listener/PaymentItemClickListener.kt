package listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import th.com.braravia.android.common.module.payment.api.response.data.CreditCardData
import th.com.braravia.android.gomomobile.databinding.ItemCrytalDiscountBinding
import th.com.braravia.android.gomomobile.databinding.ItemPackagePaymentChannelBinding
import th.com.braravia.android.gomomobile.module.shop.module.packages.adapter.PackageDetailPaymentAdapter
import th.com.braravia.android.gomomobile.module.shop.module.packages.adapter.PackageDiscountAdapter
import th.com.braravia.android.gomomobile.module.shop.module.packages.model.CrystalDiscountModel

/**
 * Row tap of the package checkout lists: selects the row's item in its adapter. kind 1 is a
 * payment channel of PackageDetailPaymentAdapter, any other kind (2) a crystal discount of
 * PackageDiscountAdapter; adapter, item and binding must be of that list.
 */
class PaymentItemClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val item: Any,
    private val binding: ViewBinding,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // For kind 1, the adapter, item and binding must all belong to the payment-channel
            // list. Any mismatch throws ClassCastException on the click.
            1 -> (adapter as PackageDetailPaymentAdapter).selectItem(
                item as CreditCardData,
                binding as ItemPackagePaymentChannelBinding,
                position
            )
            else -> (adapter as PackageDiscountAdapter).selectItem(
                item as CrystalDiscountModel,
                binding as ItemCrytalDiscountBinding,
                position
            )
        }
    }
}
