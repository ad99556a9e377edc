/*
 * Click handler that sends a PayPackData for a payment choice on a profile package entry to the
 * adapter's channel listener through onPayPackClick. Label, amount and extra are fixed at
 * construction, while the listener and package type come from the adapter on each click. Case 0
 * and the default are identical, and the whole step sits between Callback.j and a Callback.k in
 * finally.
 */
package app.garmelio;

import android.view.View;

import th.com.braravia.android.common.module.packages.PayPackData;
import th.com.braravia.android.common.module.packages.model.response.data.PackageIdData;
import th.com.braravia.android.common.module.profile.model.response.data.ProfilePackageMobileData;
import th.com.braravia.android.gomomobile.module.home.profile.adapter.MyPackageInsideAdapter;

public final class PayPackClickListener implements View.OnClickListener {

    public final int kind;
    public final MyPackageInsideAdapter adapter;
    public final ProfilePackageMobileData data;
    public final String label;
    public final int amount;
    public final String extra;

    public PayPackClickListener(MyPackageInsideAdapter adapter, ProfilePackageMobileData data, String label, int amount, String extra, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.data = data;
        this.label = label;
        this.amount = amount;
        this.extra = extra;
    }

    @Override
    public void onClick(View it) {
        switch (kind) {
            case 0: {
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    // A null channel listener skips building the PayPackData, so no object is
                    // created when the adapter has none registered.
                    MyPackageInsideAdapter.PayPackCallBack listener = adapter.getChannelListener();
                    if (listener != null) {
                        PackageIdData packageId = data.getPackageId();
                        // Same layout as the one-time cancel PayPackData but with label in the
                        // second slot and extra in the last; for example label "Card", amount 99,
                        // extra "X" and entry id 7 give (id text, "Card", 99, "7", package type,
                        // "X").
                        listener.onPayPackClick(new PayPackData(String.valueOf(packageId != null ? packageId.getPackageId() : null), label, amount, String.valueOf(data.getId()), adapter.getPackageType(), extra));
                    }

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            default: {
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    MyPackageInsideAdapter.PayPackCallBack listener = adapter.getChannelListener();
                    if (listener != null) {
                        PackageIdData packageId = data.getPackageId();
                        listener.onPayPackClick(new PayPackData(String.valueOf(packageId != null ? packageId.getPackageId() : null), label, amount, String.valueOf(data.getId()), adapter.getPackageType(), extra));
                    }

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
        }
    }
}
