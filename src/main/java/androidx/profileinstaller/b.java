/*
 * Frame callback whose constructor fixes one of two jobs: mode 0 schedules a profile write from
 * the main looper after a frame is drawn, and mode 1 runs a wrapped Runnable when the frame
 * arrives.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.Random;


public final class b implements Choreographer.FrameCallback {
    public final int a;
    public final Object b;

    /**
     * The initializer argument is not kept; only the context is stored, for use in mode 0.
     */
    public b(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.a = 0;
        this.b = context;
    }

    @Override
    public final void doFrame(long j) {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                Context context = (Context) obj;
                Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // max is always 1000, so nextInt returns a value from 0 to 999.
                int max = Math.max(1000, 1);
                int nextInt = new Random().nextInt(max);
                // The posted work runs between 5000 and 5999 ms after this frame, for example 5000
                // + 437 = 5437 ms.
                // The profile is written off the main thread, as the library's own initializer does.
                handler.postDelayed(() -> new Thread(() -> ProfileInstaller.writeProfile(context)).start(), nextInt + 5000);
                return;

            default:
                // The cast holds because only the Runnable constructor sets mode 1, and the field
                // is final.
                Runnable runnable = (Runnable) obj;
                runnable.run();
                return;
        }
    }

    public b(Runnable runnable) {
        this.a = 1;
        this.b = runnable;
    }
}
