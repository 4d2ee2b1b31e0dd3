/*
 * Holds a rectangle as four mutable corner points that can be measured, rotated in place about a
 * center, and listed as 2D points or lifted to 3D points at a given depth.
 */
package com.evtevia.skypicker.bagdalf.model

import com.evtevia.skypicker.bagdalf.extension.to3dPoints
import com.evtevia.skypicker.bagdalf.model.point.Point2d
import com.evtevia.skypicker.bagdalf.model.point.Point3d

data class Rect(
        private var a: Point2d = Point2d(),
        private var b: Point2d = Point2d(),
        private var c: Point2d = Point2d(),
        private var d: Point2d = Point2d()
) {
    /**
     * Multiplies the lengths of sides a–d and a–b, so a must be adjacent to both b and d; e.g.
     * corners (0,0),(0,2),(3,2),(3,0) give 2 × 3 = 6.
     */
    val area get() = a.distanceTo(d) * a.distanceTo(b)

    /**
     * Replaces all four corners, so this instance changes.
     */
    fun rotate(center: Point2d, angle: Double) {
        a = a.rotatePoint(center, angle)
        b = b.rotatePoint(center, angle)
        c = c.rotatePoint(center, angle)
        d = d.rotatePoint(center, angle)
    }

    fun toPoints() = listOf(a, b, c, d)

    fun to3dPoints(depth: Float): List<Point3d> = toPoints().to3dPoints(depth)
}
