/*
 * Click handler that fetches the adapter's change-payment listener and calls onChangePayment on
 * it, with Callback.j on the view before and Callback.k in a finally after. Case 0 and the default
 * do the same thing, so kind has no effect on behaviour.
 */
package app.garmelio;

import android.view.View;

import th.com.braravia.android.gomomobile.module.home.profile.adapter.MyPackageInsideAdapter;
import th.com.braravia.android.gomomobile.module.home.profile.interface_callback.ChangePaymentListener;

public final class PackageActionClickListener implements View.OnClickListener {

    public final int kind;
    public final MyPackageInsideAdapter adapter;

    public PackageActionClickListener(MyPackageInsideAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View it) {
        switch (kind) {
            case 0: {
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    // Read at click time, not at construction, so a listener set or cleared on the
                    // adapter later is honoured; when it is null the click does nothing besides j
                    // and k.
                    ChangePaymentListener listener = adapter.getDetailListener();
                    if (listener != null) {
                        listener.onChangePayment();
                    }

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            default: {
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    ChangePaymentListener listener = adapter.getDetailListener();
                    if (listener != null) {
                        listener.onChangePayment();
                    }

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
        }
    }
}
