/*
 * Each face the multi-processor reports gets its own FaceTracker, which has its own outline
 * graphic. On every update the tracker redraws the outline and maps the face centre into overlay
 * space to test it against the FrameFace guide. It then reports the result to HumanityFaceManager.
 * Only when the face is inside does it go on to report a smile, a two-eye blink or a head turn
 * past the thresholds.
 */
package th.co.bribeza.kyc_lib.humanity_check

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.face.Face
import th.co.bribeza.kyc_lib.humanity_check.camera_control.GraphicOverlay

/**
 * Makes one tracker per detected face. A tracker outlines the face on the overlay and feeds the
 * liveness checks: face inside the guide frame, smile, blink, and head turn.
 */
class GraphicFaceTrackerFactory(
    private val overlay: GraphicOverlay,
    private val context: Context,
    private val faceManager: HumanityFaceManager,
    private val frameFace: FrameFace
) : MultiProcessor.Factory<Face> {

    /**
     * A new tracker and graphic are made for every face id, so several faces each draw their own
     * outline.
     */
    override fun create(face: Face): Tracker<Face> = FaceTracker()

    private inner class FaceTracker : Tracker<Face>() {
        private val graphic = FaceGraphic()

        override fun onNewItem(id: Int, face: Face) {
            graphic.face = face
        }

        override fun onUpdate(detections: Detector.Detections<Face>, face: Face) {
            // The graphic is added again on each update, so an outline removed by onMissing
            // reappears when the face returns.
            overlay.add(graphic)
            graphic.face = face
            graphic.postInvalidate()

            // The manager hears the in-frame state on every update, including when it becomes
            // false. The checks below run only while the face is inside.
            val inside = isInsideFrame(face)
            faceManager.faceInFrame = inside
            faceManager.notifyFaceCenterChanged(inside)
            if (!inside) return

            if (face.isSmilingProbability > SMILE_THRESHOLD) {
                faceManager.setSmileDetected(true)
            }
            val left = face.isLeftEyeOpenProbability
            val right = face.isRightEyeOpenProbability
            // Negative probabilities mean the detector did not compute the value, so both eyes
            // must have real readings. For example, 0.2 and 0.25 count as a blink, while 0.2 and
            // -1 are ignored.
            if (left >= 0 && right >= 0 && left < EYE_CLOSED_THRESHOLD && right < EYE_CLOSED_THRESHOLD) {
                faceManager.eyesBlinked = true
                faceManager.dispatchPendingEvent()
            }
            // The absolute value counts turns either way. An eulerY of -25 or 25 passes the
            // 20-degree limit; 15 does not.
            if (Math.abs(face.eulerY) > TURN_ANGLE) {
                faceManager.dispatchFaceTurnEvent()
            }
        }

        // A lost face clears the in-frame state, so the steps that need a face inside stop until
        // it returns.
        override fun onMissing(detections: Detector.Detections<Face>) {
            overlay.remove(graphic)
            faceManager.faceInFrame = false
            faceManager.notifyFaceCenterChanged(false)
        }

        override fun onDone() {
            overlay.remove(graphic)
        }

        /** The face centre, in overlay coordinates, lies within the guide frame. */
        private fun isInsideFrame(face: Face): Boolean {
            // translateX and translateY map the centre from detector coordinates to overlay
            // coordinates, the same space the guide frame is measured in.
            val centerX = graphic.translateX(face.position.x + face.width / 2)
            val centerY = graphic.translateY(face.position.y + face.height / 2)
            // FrameFace keeps the frame's measured height in right and its width in bottom.
            val frameWidth = frameFace.bottom
            val frameHeight = frameFace.right
            // The bounds are inclusive, so a centre lying exactly on an edge counts as inside.
            return centerX >= frameFace.left && centerX <= frameFace.left + frameWidth &&
                centerY >= frameFace.top && centerY <= frameFace.top + frameHeight
        }
    }

    /** Outline of the tracked face. */
    private inner class FaceGraphic : GraphicOverlay.Graphic(overlay) {
        var face: Face? = null
        private val paint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = 4f
        }

        override fun draw(canvas: Canvas) {
            val f = face ?: return
            // min and max keep the rectangle valid whichever way translateX orders the two edges.
            val left = translateX(f.position.x)
            val right = translateX(f.position.x + f.width)
            canvas.drawRect(
                Math.min(left, right), translateY(f.position.y),
                Math.max(left, right), translateY(f.position.y + f.height), paint
            )
        }
    }

    companion object {
        /**
         * Smile probability must exceed 0.6; each eye's open probability must fall below 0.3; the
         * head angle is in degrees.
         */
        private const val SMILE_THRESHOLD = 0.6f
        private const val EYE_CLOSED_THRESHOLD = 0.3f
        private const val TURN_ANGLE = 20f
    }
}
