// Stand-in for com.mti.pushdown_ext_onclick_single.PushDownAnim (a push-down click animation library), which is
// not served by Maven Central. Only the members the app calls, written from the callers: setPushDownAnimTo gives
// a view a touch listener that shrinks it while pressed and lets go on release; mode picks a scale factor
// (MODE_SCALE) or a fixed shrink in dp (MODE_STATIC_DP).
package com.mti.pushdown_ext_onclick_single;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

public final class PushDownAnim {
    public static final int MODE_SCALE = 0;
    public static final int MODE_STATIC_DP = 1;

    private static final float DEFAULT_PUSH_SCALE = 0.97f;
    private static final float DEFAULT_PUSH_STATIC_DP = 2f;
    private static final long DURATION_PUSH = 50L;
    private static final long DURATION_RELEASE = 125L;

    /** MODE_SCALE or MODE_STATIC_DP. */
    public int mode = MODE_SCALE;
    /** The animated view; cleared when the view is collected. */
    public final WeakReference<View> weakView;

    private PushDownAnim(View view) {
        weakView = new WeakReference<>(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    public static PushDownAnim setPushDownAnimTo(View view) {
        PushDownAnim anim = new PushDownAnim(view);
        if (view != null) {
            view.setClickable(true);
            view.setOnTouchListener((v, event) -> {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        float scale = anim.pushScale(v);
                        v.animate().scaleX(scale).scaleY(scale).setDuration(DURATION_PUSH).start();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.animate().scaleX(1f).scaleY(1f).setDuration(DURATION_RELEASE).start();
                        break;
                    default:
                        break;
                }
                return false;
            });
        }
        return anim;
    }

    private float pushScale(View v) {
        if (mode == MODE_STATIC_DP) {
            float shrinkPx = DEFAULT_PUSH_STATIC_DP * v.getResources().getDisplayMetrics().density;
            int size = Math.max(v.getWidth(), v.getHeight());
            return size > 0 ? Math.max(0f, 1f - 2f * shrinkPx / size) : 1f;
        }
        return DEFAULT_PUSH_SCALE;
    }
}
