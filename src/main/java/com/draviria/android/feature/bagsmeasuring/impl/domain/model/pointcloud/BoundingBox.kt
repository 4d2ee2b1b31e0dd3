/*
 * Fits a box to the floor footprint of the collected points. update builds a convex hull of the 2D
 * points with a monotone-chain scan over the sorted points. It then finds the smallest-area
 * rectangle around that hull by trying one orientation per hull edge. Box.fromBaseRect turns that
 * rectangle into a box from the floor height up to the given height, kept in box.
 */
package com.draviria.android.feature.bagsmeasuring.impl.domain.model.pointcloud

import com.draviria.android.feature.bagsmeasuring.impl.domain.model.Box
import com.draviria.android.feature.bagsmeasuring.impl.domain.model.Rect
import com.evtevia.skypicker.bagdalf.extension.centroid
import com.evtevia.skypicker.bagdalf.extension.maxX
import com.evtevia.skypicker.bagdalf.extension.maxY
import com.evtevia.skypicker.bagdalf.extension.minX
import com.evtevia.skypicker.bagdalf.extension.minY
import com.evtevia.skypicker.bagdalf.model.point.Point2d
import kotlin.math.atan2

internal class BoundingBox {
    /**
     * Starts as Box() and is replaced on each update. BagPointCloud also sets it directly when it
     * rejects a fit or finishes animating one.
     */
    var box: Box = Box()

    fun update(
        points: List<Point2d>,
        floorHeight: Float,
        height: Float,
    ) {
        val baseRect = computeRect(points)
        box = Box.fromBaseRect(
            rect = baseRect,
            startHeight = floorHeight,
            height = height,
        )
    }

    /**
     * For each hull edge, turns the hull about its centroid back by that edge's angle (radians), so
     * the edge lies along x, and takes the axis-aligned bounds. The smallest of these is turned
     * back. An empty or single-point hull has no edges and yields Rect().
     */
    private fun computeRect(points: List<Point2d>): Rect {
        return computeConvexHull(points)
            .let { convexHull ->
                val centroid = convexHull.centroid()
                var smallestRect = Rect()
                convexHull
                    .forEachIndexed { index, point ->
                        if (convexHull.size > 1) {
                            // The modulo wraps the last hull point back to the first, so the
                            // closing edge is tried too.
                            val edge = convexHull[(index + 1) % convexHull.size]
                            // For an edge from (0, 0) to (1, 1) this is π/4, and turning the hull
                            // by -π/4 lays that edge along x.
                            val angle = atan2((edge.y - point.y).toDouble(), (edge.x - point.x).toDouble())

                            val rotated = convexHull.rotateConvexHull(centroid, -angle)

                            val minX = rotated.minX
                            val minY = rotated.minY
                            val maxX = rotated.maxX
                            val maxY = rotated.maxY
                            val rect = Rect(
                                Point2d(minX, minY),
                                Point2d(minX, maxY),
                                Point2d(maxX, maxY),
                                Point2d(maxX, minY),
                            )

                            // Zero area counts as no pick yet, so a kept rectangle of zero area is
                            // replaced by the next candidate even when that candidate is not
                            // smaller.
                            if (smallestRect.area.compareTo(0.0) == 0 || rect.area < smallestRect.area) {
                                rect.rotate(centroid, angle)
                                smallestRect = rect
                            }
                        }
                    }
                smallestRect
            }
    }

    private fun List<Point2d>.rotateConvexHull(
        center: Point2d,
        rotation: Double,
    ) = this.map { it.rotatePoint(center = center, angle = rotation) }

    private fun computeConvexHull(points: List<Point2d>): List<Point2d> {
        val hull: MutableList<Point2d> = mutableListOf<Point2d>()
        val upperHull: MutableList<Point2d> = mutableListOf<Point2d>()

        // Returning early here ensures each removeAt below finds at least the one point insert
        // always adds.
        if (points.isEmpty()) {
            return emptyList()
        }

        // Sort the points to make it easier a little later
        val pts: List<Point2d> = points.sorted()

        fun Point2d.insert(h: MutableList<Point2d>) {
            // Pops the last point while b, a and this turn counter-clockwise or run straight
            // (cross product of a - b and this - b is ≥ 0). Only strict clockwise turns remain,
            // and collinear points are dropped.
            while (h.size >= 2) {
                val a: Point2d = h[h.size - 1]
                val b: Point2d = h[h.size - 2]
                val calculation =
                    (a.x - b.x) * (this.y - b.y) >= (a.y - b.y) * (this.x - b.x)

                if (calculation) {
                    h.removeAt(h.size - 1)
                } else {
                    break
                }
            }
            h.add(this)
        }

        // Build lower hull
        for (p: Point2d in pts) {
            p.insert(hull)
        }
        // Each chain ends on the point where the other starts, so its last point is dropped to
        // avoid listing it twice.
        hull.removeAt(hull.size - 1)

        // Build upper hull
        for (p: Point2d in pts.reversed()) {
            p.insert(upperHull)
        }
        upperHull.removeAt(upperHull.size - 1)


        // When every input point is the same, both chains shrink to that one point and only one
        // copy is kept. A single input point leaves both chains empty, so the hull is empty.
        if (!(hull.size == 1 && hull == upperHull)) hull.addAll(upperHull)
        return hull
    }
}
