/*
 * Click handler for the buy button on the package detail screen. It calls one of two static
 * confirm methods on ShopPackageDetailActivity with the package id, the button and the activity,
 * and index 0 selects confirmBuyNowWithPopup. Nothing is computed here: every value is fixed at
 * construction and passed straight through.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import th.com.braravia.android.common.widget.AppButton;

public final class ShopPackageButtonClickListener implements View.OnClickListener {
    public final int index;
    public final ShopPackageDetailActivity activity;
    /**
     * Named binding, but it holds the AppButton, which is passed on unchanged to the confirm
     * method.
     */
    public final AppButton binding;
    public final int packageID;

    /**
     * The arguments arrive as (activity, button, packageID, index): the third fills packageID and
     * the fourth fills index. So (a, b, 57, 0) confirms package 57 with the popup.
     */
    public ShopPackageButtonClickListener(ShopPackageDetailActivity shopPackageDetailActivity, AppButton appButton, int i, int i2) {
        this.index = i2;
        this.activity = shopPackageDetailActivity;
        this.binding = appButton;
        this.packageID = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        int i2 = this.packageID;
        AppButton appButton = this.binding;
        ShopPackageDetailActivity shopPackageDetailActivity = this.activity;
        switch (i) {
            case 0:
                // Callback.k runs on both the return and the rethrow path, so it is matched to
                // this Callback.j even if confirming throws.
                Callback.j(view);
                try {
                    ShopPackageDetailActivity.confirmBuyNowWithPopup(i2, appButton, shopPackageDetailActivity);
                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
            // Every index other than 0 confirms without the popup, with the same package, button
            // and activity.
            default:
                Callback.j(view);
                try {
                    ShopPackageDetailActivity.confirmBuyNow(i2, appButton, shopPackageDetailActivity);
                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
        }
    }
}
