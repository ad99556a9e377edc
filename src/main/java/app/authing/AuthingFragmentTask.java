/*
 * Wraps an AuthingFragment and a mode code as a Runnable, so one of four static AuthingFragment
 * methods can be posted to run later; the mode picks which one.
 */
package app.authing;

import com.tencent.could.huiyansdk.fragments.AuthingFragment;

public final class AuthingFragmentTask implements Runnable {

    public final AuthingFragment fragment;
    public final int mode;

    public AuthingFragmentTask(AuthingFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AuthingFragment.D(fragment);
                return;
            case 1:
                AuthingFragment.x(fragment);
                return;
            case 2:
                AuthingFragment.w(fragment);
                return;
            // Any mode other than 0, 1 or 2, including negative values, still calls z rather than
            // doing nothing.
            default:
                AuthingFragment.z(fragment);
                return;
        }
    }
}
