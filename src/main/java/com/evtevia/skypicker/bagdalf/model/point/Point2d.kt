/*
 * Mutable 2D point with Euclidean distance, rotation about a center, and an ordering by x + y.
 */
package com.evtevia.skypicker.bagdalf.model.point

import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

data class Point2d(
        var x: Float = 0f,
        var y: Float = 0f
) : Comparable<Point2d> {
    /**
     * Points with equal x + y compare equal, e.g. (1,3) and (2,2).
     */
    override fun compareTo(other: Point2d) = (x + y).compareTo(other.x + other.y)

    fun distanceTo(other: Point2d) = sqrt((x - other.x).toDouble().pow(2) + (y - other.y).toDouble().pow(2))

    /**
     * Rotates counterclockwise by angle in radians and returns a new point; e.g. (1,0) about the
     * origin by π/2 gives about (0,1).
     */
    fun rotatePoint(center: Point2d, angle: Double): Point2d {
        return Point2d(
                (center.x + cos(angle) * (x - center.x) - sin(angle) * (y - center.y)).toFloat(),
                (center.y + sin(angle) * (x - center.x) + cos(angle) * (y - center.y)).toFloat()
        )
    }
}
