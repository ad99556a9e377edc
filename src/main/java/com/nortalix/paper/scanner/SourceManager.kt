/*
 * Holds a shared, reassignable array of four points forming a rectangle, ordered top-left,
 * top-right, bottom-right, bottom-left.
 */
package com.nortalix.paper.scanner

import org.opencv.core.Point

internal class SourceManager {

    companion object {
        var defaultSourcePoints = arrayOf(
            Point(180.0, 320.0),
            Point(900.0, 320.0),
            Point(900.0, 1600.0),
            Point(180.0, 1600.0)
        )
    }

}
