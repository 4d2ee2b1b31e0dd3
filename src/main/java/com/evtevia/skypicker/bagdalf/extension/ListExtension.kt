/*
 * Converts point lists between 2D and 3D, packs them for rendering, and computes centroids and
 * bounds. 2D points map onto the x–z plane at a given height, and mapping back drops y. The quad
 * helpers need at least four corners and emit six vertices.
 */
package com.evtevia.skypicker.bagdalf.extension

import com.evtevia.skypicker.bagdalf.model.point.Point2d
import com.evtevia.skypicker.bagdalf.model.point.Point3d
import java.nio.ByteBuffer
import java.nio.ByteOrder

fun List<Point2d>.to3dPoints(y: Float): List<Point3d> = mutableListOf<Point3d>().also { points ->
    for ((x, z) in this) {
        points.add(Point3d(x, y, z, 1.0f))
    }
}.toList()

/**
 * Reserves four 4-byte floats per point, so each toFloatArray result must fit in four values. The
 * position is reset to 0 so that readers start at the first vertex.
 */
fun List<Point3d>.getBuffer() =
    ByteBuffer.allocateDirect(this.size * 4 * 4).order(ByteOrder.LITTLE_ENDIAN).asFloatBuffer().apply {
        for (point in this@getBuffer) {
            put(point.toFloatArray())
        }
        this.position(0)
    }

// Two triangles (0, 3, 1) and (1, 3, 2) built from the four corner points
@Suppress("MagicNumber")
fun List<Point3d>.toVerticesClockwise() = this[0].toFloatArray() +
    this[3].toFloatArray() +
    this[1].toFloatArray() +
    this[1].toFloatArray() +
    this[3].toFloatArray() +
    this[2].toFloatArray()

// Two triangles (1, 2, 0) and (0, 2, 3) built from the four corner points
@Suppress("MagicNumber")
fun List<Point3d>.toVerticesCounterClockwise() = this[1].toFloatArray() +
    this[2].toFloatArray() +
    this[0].toFloatArray() +
    this[0].toFloatArray() +
    this[2].toFloatArray() +
    this[3].toFloatArray()

fun List<Point3d>.centroid() = this.fold(Point3d()) { center, point -> center + point }
    .div(this.size.toFloat())

/**
 * The fold's new Point2d is changed in place. Inside apply, size is the list's size, so an empty
 * list gives NaN coordinates.
 */
fun List<Point2d>.centroid() = this.fold(Point2d()) { center, point ->
    center.x += point.x
    center.y += point.y
    center
}.apply {
    x /= size
    y /= size
}

fun List<Point3d>.to2dPoints() = mutableListOf<Point2d>().also { points ->
    for ((x, _, z) in this) {
        points.add(Point2d(x, z))
    }
}.toList()

/**
 * An empty list reports 0 for every bound.
 */
val List<Point2d>.minX get() = minByOrNull(Point2d::x)?.x ?: 0.0f
val List<Point2d>.minY get() = minByOrNull(Point2d::y)?.y ?: 0.0f
val List<Point2d>.maxX get() = maxByOrNull(Point2d::x)?.x ?: 0.0f
val List<Point2d>.maxY get() = maxByOrNull(Point2d::y)?.y ?: 0.0f
