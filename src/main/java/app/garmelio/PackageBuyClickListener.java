/*
 * Click handler that builds a PayPackData from a profile package entry and a fixed amount and
 * hands it to the adapter's one-time listener through onCancelPackage. The listener and package
 * type come from the adapter at click time, while the entry and amount are fixed at construction.
 * Case 0 and the default are identical, so kind does not change the result.
 */
package app.garmelio;

import android.view.View;

import th.com.braravia.android.common.module.packages.PayPackData;
import th.com.braravia.android.common.module.packages.model.response.data.PackageIdData;
import th.com.braravia.android.common.module.profile.model.response.data.ProfilePackageMobileData;
import th.com.braravia.android.gomomobile.module.home.profile.adapter.MyPackageInsideAdapter;
import th.com.braravia.android.gomomobile.module.shop.module.packages.interface_callback.CancelPackageClickListener;

public final class PackageBuyClickListener implements View.OnClickListener {

    public final int kind;
    public final MyPackageInsideAdapter adapter;
    public final ProfilePackageMobileData data;
    /**
     * Passed unchanged into the third PayPackData argument on every click.
     */
    public final int amount;

    public PackageBuyClickListener(MyPackageInsideAdapter adapter, ProfilePackageMobileData data, int amount, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.data = data;
        this.amount = amount;
    }

    @Override
    public void onClick(View it) {
        switch (kind) {
            case 0: {
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    CancelPackageClickListener listener = adapter.getOnetimeListener();
                    if (listener != null) {
                        // A null package id object goes through String.valueOf and becomes the
                        // text null, so PayPackData always receives a non-null string here.
                        PackageIdData packageId = data.getPackageId();
                        // Argument order: package id text, empty string, amount, entry id as text,
                        // adapter package type, empty string; for example amount 199 and entry id
                        // 42 put 199 in the third slot and the text 42 in the fourth.
                        listener.onCancelPackage(new PayPackData(String.valueOf(packageId != null ? packageId.getPackageId() : null), "", amount, String.valueOf(data.getId()), adapter.getPackageType(), ""));
                    }

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            default: {
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    CancelPackageClickListener listener = adapter.getOnetimeListener();
                    if (listener != null) {
                        PackageIdData packageId = data.getPackageId();
                        listener.onCancelPackage(new PayPackData(String.valueOf(packageId != null ? packageId.getPackageId() : null), "", amount, String.valueOf(data.getId()), adapter.getPackageType(), ""));
                    }

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
        }
    }
}
