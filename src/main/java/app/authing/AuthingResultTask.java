/*
 * Runnable that carries an AuthingFragment and a CompareResult and, when run, hands both to F for
 * mode 0 or to E for any other mode.
 */
package app.authing;

import com.tencent.could.huiyansdk.entity.CompareResult;
import com.tencent.could.huiyansdk.fragments.AuthingFragment;

public final class AuthingResultTask implements java.lang.Runnable {
    public final int mode;
    public final AuthingFragment fragment;
    public final CompareResult result;

    public AuthingResultTask(AuthingFragment fragment, CompareResult compareResult, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        // The result is stored as given, so a null result is passed unchanged to whichever method
        // runs.
        this.result = compareResult;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AuthingFragment.F(fragment, result);
                return;
            default:
                AuthingFragment.E(fragment, result);
                return;
        }
    }
}
