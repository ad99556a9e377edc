/*
 * Runnable that passes its f_2 target to one of three static f_2 methods chosen by mode: d for 0,
 * c for 1, b for any other value.
 */
package app.tasks;

import com.tencent.could.huiyansdk.manager.f_2;

public final class TencentTask implements Runnable {
    public final int mode;
    public final f_2 target;

    public TencentTask(f_2 manager, int i) {
        this.mode = i;
        this.target = manager;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                f_2.d(this.target);
                return;
            case 1:
                f_2.c(this.target);
                return;
            default:
                f_2.b(this.target);
                return;
        }
    }
}
