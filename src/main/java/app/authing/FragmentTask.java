/*
 * Runnable that, when run, calls e.a on the stored target for mode 0 and e.b for every other mode
 * value.
 */
package app.authing;

import com.tencent.could.huiyansdk.fragments.e;

public final class FragmentTask implements java.lang.Runnable {
    public final int mode;
    public final e target;

    public FragmentTask(e target, int i) {
        this.target = target;
        this.mode = i;
    }
    @Override
    public final void run() {

        switch (this.mode) {
            case 0:
                e.a(this.target);
                return;
            default:
                e.b(this.target);
                return;
        }
    }
}
