// Stand-in for CameraX (androidx.camera, not served here): only the members the app calls. There is
// no camera: binding succeeds, and a still capture ends with an error the caller can handle.
package androidx.camera.camera2.interop

import android.hardware.camera2.CaptureRequest

object Camera2Interop {
    /** Adds Camera2 capture-request options to a use-case builder. */
    class Extender<T>(val builder: T) {
        val options = LinkedHashMap<CaptureRequest.Key<*>, Any?>()

        fun <V> setCaptureRequestOption(key: CaptureRequest.Key<V>, value: V): Extender<T> {
            // Only kept; CameraX applies it to the builder.
            options[key] = value
            return this
        }
    }
}
