/*
 * Handles two clicks on the privilege screen. caseId 0 opens SearchActivity with a bundle naming
 * the category type, and any other value asks PrivilegeActivity to show its condition dialog. The
 * category is read from the activity at click time, so changing tabs changes what the search opens
 * with.
 */
package th.com.braravia.android.gomomobile.module.shop.module.privilege;

import android.os.Bundle;
import android.view.View;

import com.dynatrace.android.callback.Callback;


public final class PrivilegeClickListener implements View.OnClickListener {
    public final int caseId;
    public final PrivilegeActivity activity;

    public PrivilegeClickListener(PrivilegeActivity privilegeActivity, int i) {
        this.caseId = i;
        this.activity = privilegeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        PrivilegeActivity privilegeActivity = this.activity;
        switch (i) {
            case 0:
                Callback.j(view);
                try {
                    // A new Bundle is built on each click and carries only KEY_CATEGORY_TYPE. Its
                    // value is "PRIVILEGE" when getCategoryType returns 1, 2 or any number other
                    // than 0.
                    Bundle bundle = new Bundle();
                    // The first tab lists point items, any other tab privileges
                    bundle.putString("KEY_CATEGORY_TYPE", privilegeActivity.getCategoryType() == 0 ? "POINT" : "PRIVILEGE");
                    // Mask 10 of the default-arguments call: requestCode and flags keep their
                    // defaults (-1), only the bundle is given.
                    privilegeActivity.openActivity(SearchActivity.class, -1, bundle, -1);
                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
            default:
                Callback.j(view);
                try {
                    // A static helper that is handed the activity, in the same way as the search
                    // branch.
                    PrivilegeActivity.showConditionDialog(privilegeActivity);
                    Callback.k();
                    return;
                } catch (Throwable e) {
                    Callback.k();
                    throw e;
                }
        }
    }
}
