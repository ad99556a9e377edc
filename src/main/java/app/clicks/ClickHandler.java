/*
 * Click listener that, for every click, hands the clicked view to Callback.j and then calls
 * Callback.k, with a catch that calls Callback.k again if that call fails. The mode stored by the
 * constructor only picks which switch case runs, and since every case holds the same steps, the
 * value passed when the listener is built does not change what a click does.
 */
package app.clicks;

import android.view.View;

import com.dynatrace.android.callback.Callback;


/**
 * Holds no state besides mode, so one instance can be set on several views and each click is
 * handled the same way.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Final and read only in onClick, so a listener keeps the branch chosen at construction.
     */
    public final int mode;

    /**
     * No range check is made here.
     */
    public ClickHandler(int i) {
        this.mode = i;
    }

    // Every branch only reports the click to the Dynatrace callback.
    @Override
    public final void onClick(View view) {
        // Every value, including ones outside 1 to 23, goes through Callback.j followed by
        // Callback.k.
        switch (this.mode) {
            case 1:
                // Callback.j runs outside the try, so if it throws, Callback.k is not called and
                // the exception leaves onClick.
                Callback.j(view);
                // Each case ends in return or throw, so control never falls through into the next
                // case.
                try {
                    // On success Callback.k runs exactly once per click.
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            // Mode 2 as a worked case: a click calls Callback.j(view), then Callback.k(), and
            // returns, just as mode 1 does.
            case 2:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 3:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 4:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 5:
                // This and the later branches each behave the same as mode 1.
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 6:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 7:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 8:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            // Trace for mode 9 when the first Callback.k throws: j(view) has already run, the
            // catch calls k once more, then the same Throwable leaves onClick.
            case 9:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 10:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 11:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 12:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 13:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 14:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 15:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 16:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 17:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 18:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            // With no finally block, the repeat call to Callback.k happens only on the exception
            // path, never after a normal return.
            case 19:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 20:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 21:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            // Nothing in this class catches a failure of Callback.j or a rethrown error, so either
            // reaches whoever dispatched the click.
            case 22:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 23:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            // Mode 0, negative modes and 24 upward reach this case, for example new
            // ClickHandler(0) or new ClickHandler(-3).
            default:
                // onClick does not inspect view or test it for null; it is passed to Callback.j as
                // received.
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
        }
    }
}
