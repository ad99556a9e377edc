/*
 * Receives views to register, and touch events paired with the view where they happened.
 */
package com.dynatrace.android.agent.useraction;

import android.view.MotionEvent;
import android.view.View;

public interface OneAgentUserInteractionManagerBridge {
    void registerView(View view);

    void dispatchTouch(View view, MotionEvent motionEvent);
}
