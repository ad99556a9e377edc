// Stand-in for CameraX (androidx.camera, not served here): only the members the app calls. There is
// no camera: binding succeeds, and a still capture ends with an error the caller can handle.
package androidx.camera.core

/** A bound camera. */
interface Camera {
    val cameraControl: CameraControl
}

interface CameraControl {
    fun cancelFocusAndMetering()
}
