// Stand-in for CameraX (androidx.camera, not served here): only the members the app calls. There is
// no camera: binding succeeds, and a still capture ends with an error the caller can handle.
package androidx.camera.core

import android.util.Size

class Preview private constructor(val targetResolution: Size?) : UseCase() {
    var surfaceProvider: SurfaceProvider? = null
        private set

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        // Kept only; CameraX would call it for a surface.
        surfaceProvider = provider
    }

    /** Receives the preview frames (none in the stand-in). */
    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: Any)
    }

    class Builder {
        private var targetResolution: Size? = null
        fun setTargetResolution(size: Size): Builder { targetResolution = size; return this }
        fun build(): Preview = Preview(targetResolution)
    }
}
