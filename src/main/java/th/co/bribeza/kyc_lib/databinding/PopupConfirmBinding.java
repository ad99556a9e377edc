/*
 * Binding for a confirm popup whose root is a CardView; getRoot returns that root.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import th.co.bribeza.kyc_lib.wedget.AppTextView;

public final class PopupConfirmBinding implements ViewBinding {
    public final CardView rootView;
    public final CardView cardView;

    /**
     * Of the seven views passed in, only rootView2 and cardView are stored; the header image and
     * the four text views are not kept.
     */
    public PopupConfirmBinding(CardView rootView2, AppCompatImageView headerImageView2, AppTextView titleTextView2, AppTextView messageTextView2, AppTextView confirmTextView2, AppTextView cancelTextView2, CardView cardView) {
        this.rootView = rootView2;
        this.cardView = cardView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
