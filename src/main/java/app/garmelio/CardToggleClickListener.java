/*
 * Click handler that passes a fixed on/off flag either to a package adapter's recurring listener
 * or, with a PrepareCardActivity, to that activity's companion openThaiDApp; kind picks which.
 * Target, flag and kind are final, so one instance always does the same thing on every click. Each
 * branch calls Callback.j with the clicked view first and Callback.k in a finally block, so k runs
 * even when the action throws.
 */
package app.garmelio;

import android.view.View;

import th.co.bribeza.kyc_lib.view.PrepareCardActivity;
import th.com.braravia.android.gomomobile.module.home.profile.adapter.MyPackageInsideAdapter;

public final class CardToggleClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * Holds either a MyPackageInsideAdapter or a PrepareCardActivity, and kind decides which cast
     * onClick applies; a mismatch throws ClassCastException at click time.
     */
    public final Object target;
    public final boolean enabled;

    /**
     * Only kinds 0 and 1 fit this constructor; any other kind sends the adapter into the default
     * branch, whose cast to PrepareCardActivity fails.
     */
    public CardToggleClickListener(MyPackageInsideAdapter adapter, boolean enabled, int kind) {
        this.kind = kind;
        this.target = adapter;
        this.enabled = enabled;
    }

    @Override
    public void onClick(View it) {
        switch (kind) {
            case 0: {
                MyPackageInsideAdapter adapter = (MyPackageInsideAdapter) target;
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    // The listener is fetched at click time, so one set or cleared on the adapter
                    // later is honoured; when it is null the click does nothing beyond the j/k
                    // pair.
                    MyPackageInsideAdapter.RecurringListener listener = adapter.getRecurringListener();
                    if (listener != null) {
                        listener.onRecurringChanged(enabled);
                    }

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            // Runs exactly the same steps as case 0, so kinds 0 and 1 are interchangeable here.
            case 1: {
                MyPackageInsideAdapter adapter = (MyPackageInsideAdapter) target;
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    MyPackageInsideAdapter.RecurringListener listener = adapter.getRecurringListener();
                    if (listener != null) {
                        listener.onRecurringChanged(enabled);
                    }

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            default: {
                PrepareCardActivity activity = (PrepareCardActivity) target;
                // static field read, forces class initialization
                PrepareCardActivity.Companion marker = PrepareCardActivity.Companion;
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    PrepareCardActivity.Companion.openThaiDApp(enabled, activity);

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
        }
    }

    /**
     * Always sets kind 2, so onClick takes the default branch, the only one that treats target as
     * an activity.
     */
    public CardToggleClickListener(boolean enabled, PrepareCardActivity target) {
        this.kind = 2;
        this.enabled = enabled;
        this.target = target;
    }
}
