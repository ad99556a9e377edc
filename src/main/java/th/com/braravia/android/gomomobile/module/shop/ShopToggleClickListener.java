/*
 * Handles three click targets on the shop screen, chosen by caseId. Each one shows or hides the
 * overlay, hint and third-tab panel views in FragmentShopBinding, then sets the fragment's tab
 * state. Case 1 moves to tab 3 only when the fragment is not already there, and any other case
 * hides the hint and panel and goes back to tab 0. The current tab is read from the fragment on
 * every click, so the same listener can give a different result when it is clicked again.
 */
package th.com.braravia.android.gomomobile.module.shop;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import th.com.braravia.android.common.extension.view.ViewKt;
import th.com.braravia.android.gomomobile.databinding.FragmentShopBinding;

public final class ShopToggleClickListener implements View.OnClickListener {
    public final int caseId;
    public final FragmentShopBinding binding;
    public final ShopFragment fragment;

    /**
     * The arguments come in as binding, fragment, then caseId.
     */
    public ShopToggleClickListener(FragmentShopBinding fragmentShopBinding, ShopFragment shopFragment, int i) {
        this.caseId = i;
        this.binding = fragmentShopBinding;
        this.fragment = shopFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        FragmentShopBinding fragmentShopBinding = this.binding;
        ShopFragment shopFragment = this.fragment;
        switch (i) {
            case 0:
                Callback.j(view);
                try {
                    // Cases 0 and 1 both make the overlay visible before changing the tab, while
                    // the default case leaves the overlay as it is.
                    ViewKt.setVisible(fragmentShopBinding.overlayView);
                    ViewKt.setGone(fragmentShopBinding.tabHintView);
                    // Toggles between tab 2 and tab 0
                    if (shopFragment.getCurrentTab() != 2) {
                        shopFragment.setTabState(2);
                    } else {
                        shopFragment.setTabState(0);
                    }
                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
            case 1:
                Callback.j(view);
                try {
                    ViewKt.setVisible(fragmentShopBinding.overlayView);
                    ViewKt.setVisible(fragmentShopBinding.tabThreePanel);
                    // This guard keeps a repeat click on an open tab 3 from setting the same state
                    // again, but the panel is shown either way.
                    if (shopFragment.getCurrentTab() != 3) {
                        shopFragment.setTabState(3);
                    }
                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
            default:
                Callback.j(view);
                try {
                    ViewKt.setGone(fragmentShopBinding.tabHintView);
                    ViewKt.setGone(fragmentShopBinding.tabThreePanel);
                    // Goes back to tab 0 without checking the current tab.
                    shopFragment.setTabState(0);
                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
        }
    }
}
