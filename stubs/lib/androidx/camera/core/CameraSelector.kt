// Stand-in for CameraX (androidx.camera, not served here): only the members the app calls. There is
// no camera: binding succeeds, and a still capture ends with an error the caller can handle.
package androidx.camera.core

class CameraSelector private constructor(val lensFacing: Int?) {
    class Builder {
        private var lensFacing: Int? = null
        fun requireLensFacing(lensFacing: Int): Builder { this.lensFacing = lensFacing; return this }
        fun build(): CameraSelector = CameraSelector(lensFacing)
    }

    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1
    }
}
