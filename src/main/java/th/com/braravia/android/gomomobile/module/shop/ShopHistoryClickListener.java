/*
 * Routes a click on a shop history list row to one of two row callbacks held by
 * ShopHistoryAdapter, choosing by caseId and passing along the row position. The adapter's
 * listener fields are read when the click happens, so a listener set after this object is built is
 * still used, and a null listener makes the click do nothing.
 */
package th.com.braravia.android.gomomobile.module.shop;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import th.com.braravia.android.common.base.delegation.CallBackRvClickListener;

/**
 * caseId 0 selects firstItemListener and every other value selects secondItemListener.
 */
public final class ShopHistoryClickListener implements View.OnClickListener {
    public final int caseId;
    public final ShopHistoryAdapter adapter;
    public final int position;

    /**
     * The arguments do not follow field order: the second is the position and the third the
     * caseId, so (adapter, 4, 1) reports row 4 to secondItemListener.
     */
    public ShopHistoryClickListener(ShopHistoryAdapter shopHistoryAdapter, int i, int i2) {
        this.caseId = i2;
        this.adapter = shopHistoryAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        ShopHistoryAdapter shopHistoryAdapter = this.adapter;
        int i2 = this.position;
        switch (i) {
            case 0:
                // Callback.k is called before the return and again before the rethrow, so each
                // Callback.j here is matched by one Callback.k even when the listener throws.
                Callback.j(view);
                try {
                    CallBackRvClickListener itemClickListener = shopHistoryAdapter.firstItemListener;
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(i2);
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
                    CallBackRvClickListener itemActionClickListener = shopHistoryAdapter.secondItemListener;
                    if (itemActionClickListener != null) {
                        itemActionClickListener.onItemClick(i2);
                    }
                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
        }
    }
}
