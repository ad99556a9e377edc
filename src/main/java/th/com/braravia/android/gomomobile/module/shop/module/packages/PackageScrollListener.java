/*
 * Shows or hides the package screen's back-to-top button as its scroll view moves. On each scroll
 * change it fetches ActivityPackageBinding from the activity and compares the scroll view's own
 * offset with its largest offset, ignoring the offsets passed to the callback.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import th.com.braravia.android.common.extension.view.ViewKt;
import th.com.braravia.android.gomomobile.base.AppRevampActivity;
import th.com.braravia.android.gomomobile.databinding.ActivityPackageBinding;

public final class PackageScrollListener implements View.OnScrollChangeListener {
    public final PackageActivity binding;

    public PackageScrollListener(PackageActivity packageActivity) {
        this.binding = packageActivity;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        AppRevampActivity appRevampActivity = this.binding;
        ActivityPackageBinding activityPackageBinding = (ActivityPackageBinding) appRevampActivity.getBinding();
        NestedScrollView nestedScrollView = activityPackageBinding.scrollView;
        // Hide the back-to-top button once scrolled to the bottom
        if (nestedScrollView.getScrollY() == nestedScrollView.getChildAt(0).getHeight() - nestedScrollView.getHeight()) {
            // The largest offset is the child's height minus the view's height. For example, a
            // 2400 px child in a 1000 px view ends at scrollY 1400, which hides the button, while
            // 1399 shows it. A child shorter than the view gives a negative target that scrollY
            // never equals, so the button stays visible.
            ViewKt.setGone(((ActivityPackageBinding) appRevampActivity.getBinding()).buttonBackToTop);
            return;
        }
        ViewKt.setVisible(((ActivityPackageBinding) appRevampActivity.getBinding()).buttonBackToTop);
    }
}
