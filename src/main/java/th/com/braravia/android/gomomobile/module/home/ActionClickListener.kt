/*
 * Routes clicks for three kinds of controls through one listener. An integer action, set by
 * whichever constructor built it, decides how onClick casts four untyped slots back. The two
 * toggle actions share a BooleanRef with the caller, flip it, swap the row's icon and report the
 * new state to the owning screen's view model. The payment action marks one channel selected and
 * restyles its buttons.
 */
package th.com.braravia.android.gomomobile.module.home

import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity

import kotlin.jvm.internal.Ref

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.module.payment.model.PaymentChannelItem
import th.com.braravia.android.common.widget.AppButton
import th.com.braravia.android.gomomobile.module.home.inbox.InboxActivity
import th.com.braravia.android.gomomobile.module.home.profile.ProfileChangePaymentActivity

class ActionClickListener : View.OnClickListener {

    // 0: home notification toggle, 1: inbox notification toggle, 2: payment method item click
    private val action: Int
    /**
     * The meaning of first through fourth depends on action, and each branch of onClick casts them
     * back to the types its constructor stored.
     */
    private val first: Any
    private val second: Any
    private val third: Any
    private val fourth: Any
    private val index: Int

    constructor(
        activity: ProfileChangePaymentActivity,
        dataList: ArrayList<PaymentChannelItem>,
        index: Int,
        button: AppButton,
        buttons: ArrayList<AppButton>
    ){
        // The payment constructor always sets action 2, which onClick handles in its else branch.
        action = 2
        first = activity
        second = dataList
        third = button
        fourth = buttons
        this.index = index
    }

    /**
     * Callers pass action 0 with a HomeFragment target or action 1 with an InboxActivity target.
     * Any other value falls to the payment branch, whose casts expect the first constructor's
     * arguments.
     */
    constructor(selected: Ref.BooleanRef, imageView: ImageView, target: Any, activity: FragmentActivity, index: Int, action: Int) {
        this.action = action
        first = selected
        second = imageView
        third = target
        fourth = activity
        this.index = index
    }

    override fun onClick(v: View?) {
        when(action){
            0 -> {
                // These bare casts throw ClassCastException before the flag is touched if the
                // slots hold other types.
                first as Ref.BooleanRef
                second as ImageView
                third as HomeFragment
                fourth as FragmentActivity
                // The BooleanRef is shared with the caller, so the flip is visible there too. For
                // example, false becomes true, the select icon is shown and the view model
                // receives false.
                first.element = !first.element
                if ( first.element) {
                    (second as ImageView).setImageResource(R.drawable.icon_select_discount)
                } else {
                    (second as ImageView).setImageResource(R.drawable.icon_unselect_discount)
                }
                (third as HomeFragment).viewModel.updateShowNotificationByUid(index, fourth as FragmentActivity, !first.element)
            }
            1 -> {
                first as Ref.BooleanRef
                second as ImageView
                third as InboxActivity
                fourth as FragmentActivity
                first.element = !first.element
                if ( first.element) {
                    (second as ImageView).setImageResource(R.drawable.icon_select_discount)
                } else {
                    (second as ImageView).setImageResource(R.drawable.icon_unselect_discount)
                }
                (third as InboxActivity).viewModel.updateShowNotificationByUid(index, fourth as FragmentActivity, !first.element)
            }
            else -> {
                // Unchecked cast of the list; element types are not verified at runtime. Only the
                // tapped channel stays selected, and only its button takes the enabled style.
                first as ProfileChangePaymentActivity
                (second as ArrayList<PaymentChannelItem>).forEachIndexed { i, item -> item.isSelectedItem = i == index }
                (fourth as ArrayList<AppButton>).forEach { it.applyDisabledStyle() }
                (third as AppButton).applyEnabledStyle()

            }
        }
    }
}
