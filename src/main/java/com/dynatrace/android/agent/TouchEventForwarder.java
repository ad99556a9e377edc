/*
 * Hands each touch event it receives, paired with the view it was built for, to the shared
 * Core.userInteractionBridge.
 */
package com.dynatrace.android.agent;

import android.view.MotionEvent;
import android.view.View;

import com.dynatrace.android.window.OnTouchEventListener;

public final class TouchEventForwarder implements OnTouchEventListener {

    public final View view;

    public TouchEventForwarder(View view) {
        this.view = view;
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
        View view = this.view;
        Core.userInteractionBridge.dispatchTouch(view, event);
    }
}
