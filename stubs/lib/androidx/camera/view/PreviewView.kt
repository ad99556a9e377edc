// Stand-in for CameraX (androidx.camera, not served here): only the members the app calls. There is
// no camera: binding succeeds, and a still capture ends with an error the caller can handle.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview

/** The view that shows the camera preview (empty in the stand-in). */
class PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Ignores requests; CameraX's supplies a display surface.
     */
    val surfaceProvider: Preview.SurfaceProvider = Preview.SurfaceProvider { }
}
