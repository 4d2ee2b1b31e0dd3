/*
 * Immutable 3D point carrying a confidence value, with distance, ordering by x + y + z, arithmetic
 * operators, and conversion to a float array or to a 2D point on the x–z plane.
 */
package com.evtevia.skypicker.bagdalf.model.point

import kotlin.math.pow
import kotlin.math.sqrt

data class Point3d(
        val x: Float = 0f,
        val y: Float = 0f,
        val z: Float = 0f,
        val confidence: Float = 0f
) : Comparable<Point3d> {
    override fun compareTo(other: Point3d) = ((x + y + z).compareTo(other.x + other.y + other.z))

    fun distanceTo(other: Point3d) = sqrt((x - other.x).toDouble().pow(2) + (y - other.y).toDouble().pow(2) + (z - other.z).toDouble().pow(2))

    /**
     * Order x, y, z, confidence, the same layout as the four-float groups parsed in BagPointCloud.
     */
    fun toFloatArray() = floatArrayOf(x, y, z, confidence)

    /**
     * Drops y, keeping x and z as the 2D coordinates.
     */
    fun toPoint2d() = Point2d(x, z)

    /**
     * Confidence is not passed, so the sum has the default 0.
     */
    operator fun plus(other: Point3d) = Point3d(
            other.x + this.x,
            other.y + this.y,
            this.z + other.z)

    /**
     * Result is other minus this, with the two confidences averaged.
     */
    operator fun minus(other: Point3d) = Point3d(
            other.x - this.x,
            other.y - this.y,
            other.z - this.z,
            (confidence + other.confidence) / 2)

    /**
     * Confidence is kept unscaled; a zero scalar yields infinite or NaN coordinates.
     */
    operator fun div(scalar: Float) = Point3d(
            this.x / scalar,
            this.y / scalar,
            this.z / scalar,
            this.confidence
    )
}
