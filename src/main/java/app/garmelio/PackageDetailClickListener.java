/*
 * Click handler that calls showTermsDialog on the adapter with the package id of a fixed profile
 * package entry. Cases 0, 1, 2 and the default run the same call, each between Callback.j and a
 * Callback.k in finally, so kind has no observable effect.
 */
package app.garmelio;

import android.view.View;

import th.com.braravia.android.common.module.profile.model.response.data.ProfilePackageMobileData;
import th.com.braravia.android.gomomobile.module.home.profile.adapter.MyPackageInsideAdapter;

public final class PackageDetailClickListener implements View.OnClickListener {

    public final int kind;
    public final MyPackageInsideAdapter adapter;
    /**
     * Queried on each click, so the package id passed reflects the entry as it stands at click
     * time; it goes to showTermsDialog as is, with no null check here.
     */
    public final ProfilePackageMobileData data;

    public PackageDetailClickListener(MyPackageInsideAdapter adapter, ProfilePackageMobileData data, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View it) {
        switch (kind) {
            case 0: {
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    // If showTermsDialog throws, the finally still calls k and the exception then
                    // propagates out of onClick.
                    adapter.showTermsDialog(data.getPackageId());
                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            case 1: {
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    adapter.showTermsDialog(data.getPackageId());
                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            case 2: {
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    adapter.showTermsDialog(data.getPackageId());
                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            default: {
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    adapter.showTermsDialog(data.getPackageId());
                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
        }
    }
}
