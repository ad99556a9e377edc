/*
 * Forwards callbacks from the SDK interfaces a_2 and d_2.c to static methods on the wrapped
 * AuthingFragment: the float progress goes to B, and the state with its result object goes to C.
 */
package app.authing;

import com.tencent.could.huiyansdk.enums.AuthState;
import com.tencent.could.huiyansdk.fragments.AuthingFragment;
import com.tencent.could.huiyansdk.manager.d_2;

public final class AuthingCallbackAdapter implements com.tencent.could.huiyansdk.callback.a_2, d_2.c {

    public final AuthingFragment fragment;

    public AuthingCallbackAdapter(AuthingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(float progress) {
        AuthingFragment.B(fragment, progress);
    }

    @Override
    public void a(AuthState state, Object result) {
        AuthingFragment.C(fragment, state, result);
    }
}
