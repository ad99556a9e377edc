/*
 * One object serves as activity-result, shutter, picture, overlay, insets, task-completion and
 * logger callback, and the mode fixed at construction picks the branch that the insets and task
 * callbacks take. Insets become view padding, or for mode 9 a full-width view height. A completed
 * task is logged only in mode 7, and logger lines pass unchanged to b.a.
 */
package th.co.bribeza.kyc_lib.view

import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.tencent.could.huiyansdk.helper.b
import com.tencent.youtu.sdkkitframework.common.YtLogger
import th.co.bribeza.kyc_lib.humanity_check.camera_control.Camera2Source
import th.co.bribeza.kyc_lib.humanity_check.camera_control.CameraSource
import timber.log.Timber

/**
 * Shared callback implementation; mode selects what the insets and task callbacks do.
 */

class CallbackDispatcher(
    val mode: Int
) : ActivityResultCallback<Any>,
    CameraSource.ShutterCallback,
    Camera2Source.ShutterCallback,
    Camera2Source.PictureCallback,
    Camera2Source.IOverlayView,
    OnApplyWindowInsetsListener,
    OnCompleteListener<String>,
    YtLogger.IYtLoggerListener {

    /**
     * The activity is not stored; it only selects mode 3, which takes the default insets branch.
     */
    constructor(activity: SelfieFaceActivity) : this(3)

    override fun onActivityResult(result: Any) {
        val activityResult = result as ActivityResult
    }

    override fun onComplete(task: Task<String>) {
        // Only mode 7 reports the outcome: a failure goes to Timber.e with the exception, and a
        // success goes to Timber.d with the result string.
        when (mode) {
            7 -> {
                if (!task.isSuccessful) {
                    Timber.e("firebase MyFirebaseInstanceIDService registration token failed : " + task.exception)
                } else {
                    Timber.d("firebaseToken MyFirebaseInstanceIDService " + task.result)
                }
            }
            else -> task.isSuccessful
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (mode) {
            5, 6 -> {
                val systemInsets = insets.getInsets(519)
                v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
            }
            // Mode 9 turns the view into a top strip: width -1 (MATCH_PARENT) and height the
            // larger of the top inset and the cutout's safe top, which is 0 without a cutout. For
            // example, top 24 and cutout 32 give height 32. The new FrameLayout params replace the
            // view's existing ones.
            9 -> {
                val systemInsets = insets.getInsets(519)
                val cutout = insets.displayCutout
                val cutoutInset = if (cutout != null) cutout.safeInsetTop else 0
                val height = Math.max(systemInsets.top, cutoutInset)
                v.layoutParams = FrameLayout.LayoutParams(-1, height)
            }
            else -> {
                // The default branch, mode 3 included, differs from modes 5 and 6 in that any top
                // padding is overwritten with 0.
                val systemInsets = insets.getInsets(519)
                v.setPadding(systemInsets.left, 0, systemInsets.right, systemInsets.bottom)
            }
        }
        // The insets are returned as received, so this listener does not consume them.
        return insets
    }

    override fun log(tag: String, msg: String) {
       b.a(tag,msg)
    }

    override fun onShutter() {
    }
}
