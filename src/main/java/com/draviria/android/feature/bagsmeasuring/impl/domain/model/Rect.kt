/*
 * Holds four 2D corners that can be rotated in place and lifted into 3D points at a given height.
 */
package com.draviria.android.feature.bagsmeasuring.impl.domain.model

import com.evtevia.skypicker.bagdalf.extension.to3dPoints
import com.evtevia.skypicker.bagdalf.model.point.Point2d
import com.evtevia.skypicker.bagdalf.model.point.Point3d

internal data class Rect(
    private var a: Point2d = Point2d(),
    private var b: Point2d = Point2d(),
    private var c: Point2d = Point2d(),
    private var d: Point2d = Point2d(),
) {
    /**
     * This is the product of the two edges meeting at a, so it equals the area only when the
     * corners form a rectangle; edges of 2 and 3 give 6.
     */
    val area: Double
        get() = a.distanceTo(d) * a.distanceTo(b)

    fun rotate(center: Point2d, rotation: Double) {
        a = a.rotatePoint(center, rotation)
        b = b.rotatePoint(center, rotation)
        c = c.rotatePoint(center, rotation)
        d = d.rotatePoint(center, rotation)
    }

    fun to3dPoints(height: Float): List<Point3d> = toPoints().to3dPoints(height)

    private fun toPoints(): List<Point2d> = listOf(a, b, c, d)
}
