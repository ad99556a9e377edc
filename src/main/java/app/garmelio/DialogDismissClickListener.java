/*
 * Click handler that closes one MaterialDialog, choosing by kind among 29 numbered cases and a
 * default. Every branch wraps the close between Callback.j with the view and a Callback.k in a
 * finally block, so k runs even if closing throws. Kinds 12 to 14 call hide and every other kind
 * calls dismiss; some kinds first read a screen class's Companion field, and that read is the only
 * other difference between branches. The dialog and kind are final, so one instance always closes
 * the same dialog the same way.
 */
package app.garmelio;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

import th.com.braravia.android.gomomobile.main.MainActivity;
import th.com.braravia.android.gomomobile.module.home.inbox.InboxActivity;
import th.com.braravia.android.gomomobile.module.settings.SpeedToggleActivity;
import th.com.braravia.android.gomomobile.module.shop.module.coin.CoinShopActivity;
import th.com.braravia.android.gomomobile.module.shop.module.inventory.InventoryFavouriteFragment;
import th.com.braravia.android.gomomobile.module.shop.module.privilege.PrivilegeActivity;
import th.com.braravia.android.gomomobile.module.shop.module.privilege.PrivilegeShopDetailActivity;

public final class DialogDismissClickListener implements View.OnClickListener {

    /**
     * Values 0 to 28 each have their own case; any other value, negative ones included, reaches
     * the default, which dismisses like the plain cases.
     */
    public final int kind;
    /**
     * Every branch calls a method on this with no null check, so a null dialog throws
     * NullPointerException on the first click.
     */
    public final MaterialDialog dialog;

    /**
     * No check on kind happens here; an out-of-range value is accepted and handled by the default
     * branch when the view is clicked.
     */
    public DialogDismissClickListener(MaterialDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View it) {
        // The branch only changes which Companion field, if any, is read first and whether the
        // dialog is dismissed or hidden; the j/k bracketing is the same in all of them.
        switch (kind) {
            // Plain branch with no Companion read: j, dismiss, then k. Kinds 2, 3, 19 to 28 and
            // the default follow the same three steps.
            case 0: {
                // j sits before the try, so if j itself throws, the finally is never entered and k
                // is not called for this click.
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    // dismiss tears the dialog down and fires any dismiss listener registered on
                    // it, unlike the hide used by kinds 12 to 14.
                    dialog.dismiss();

                } finally {
                    // Runs on normal return and on exception alike, so every j call that returned
                    // is paired with exactly one k call.
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            // The Companion read comes before j, so any exception it raises leaves this method
            // before j is called and before the dialog is touched.
            case 1: {
                // static field read, forces class initialization
                MainActivity.Companion marker = MainActivity.Companion;
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            // Same steps as kind 0; kinds 0, 2 and 3 are interchangeable, so swapping among them
            // changes nothing observable in this class.
            case 2: {
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            case 3: {
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            // Kinds 4 to 8 all read InboxActivity.Companion and then dismiss; they differ only in
            // their number, so any of them gives the same result here.
            case 4: {
                // static field read, forces class initialization
                InboxActivity.Companion marker = InboxActivity.Companion;
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            case 5: {
                // static field read, forces class initialization
                InboxActivity.Companion marker = InboxActivity.Companion;
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            case 6: {
                // static field read, forces class initialization
                InboxActivity.Companion marker = InboxActivity.Companion;
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            case 7: {
                // static field read, forces class initialization
                InboxActivity.Companion marker = InboxActivity.Companion;
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            case 8: {
                // static field read, forces class initialization
                InboxActivity.Companion marker = InboxActivity.Companion;
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            // Kind 9 is the only branch that reads SpeedToggleActivity.Companion.
            case 9: {
                // static field read, forces class initialization
                SpeedToggleActivity.Companion marker = SpeedToggleActivity.Companion;
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            // Kinds 10 and 11 both read CoinShopActivity.Companion and then dismiss.
            case 10: {
                // static field read, forces class initialization
                CoinShopActivity.Companion marker = CoinShopActivity.Companion;
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            case 11: {
                // static field read, forces class initialization
                CoinShopActivity.Companion marker = CoinShopActivity.Companion;
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            // Kinds 12 to 14 keep InventoryFavouriteFragment.Companion in a local named items; it
            // holds a Companion reference, not a collection.
            case 12: {
                // static field read, forces class initialization
                InventoryFavouriteFragment.Companion items = InventoryFavouriteFragment.Companion;
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    // hide only makes the dialog invisible and keeps it attached, so a later show
                    // on the same dialog brings it back with its state, and no dismiss listener
                    // fires.
                    dialog.hide();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            // Also hides rather than dismisses; changing any of kinds 12 to 14 to dismiss would
            // alter whether the same dialog can be shown again as it was.
            case 13: {
                // static field read, forces class initialization
                InventoryFavouriteFragment.Companion items = InventoryFavouriteFragment.Companion;
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.hide();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            case 14: {
                // static field read, forces class initialization
                InventoryFavouriteFragment.Companion items = InventoryFavouriteFragment.Companion;
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.hide();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            // Kind 15 reads PrivilegeActivity.Companion, a different class from the
            // PrivilegeShopDetailActivity companion read by kinds 16 to 18.
            case 15: {
                // static field read, forces class initialization
                PrivilegeActivity.Companion marker = PrivilegeActivity.Companion;
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            // Kinds 16, 17 and 18 are identical: read PrivilegeShopDetailActivity.Companion, then
            // dismiss inside the j/k bracket.
            case 16: {
                // static field read, forces class initialization
                PrivilegeShopDetailActivity.Companion marker = PrivilegeShopDetailActivity.Companion;
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            case 17: {
                // static field read, forces class initialization
                PrivilegeShopDetailActivity.Companion marker = PrivilegeShopDetailActivity.Companion;
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            case 18: {
                // static field read, forces class initialization
                PrivilegeShopDetailActivity.Companion marker = PrivilegeShopDetailActivity.Companion;
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            // Kinds 19 to 28 repeat the plain pattern of kind 0 with no Companion read and differ
            // from it only in their number.
            case 19: {
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            case 20: {
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            case 21: {
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            case 22: {
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            case 23: {
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            case 24: {
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            case 25: {
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            case 26: {
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            case 27: {
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            case 28: {
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
            // Catches every kind above 28 and every negative kind; it dismisses with no Companion
            // read, so an unexpected value still closes the dialog.
            default: {
                com.dynatrace.android.callback.Callback.j(it);

                try {
                    dialog.dismiss();

                } finally {
                    com.dynatrace.android.callback.Callback.k();
                }
                return;
            }
        }
    }
}
