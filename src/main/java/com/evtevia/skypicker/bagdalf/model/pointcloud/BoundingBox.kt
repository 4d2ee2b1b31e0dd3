package com.evtevia.skypicker.bagdalf.model.pointcloud

import com.evtevia.skypicker.bagdalf.extension.centroid
import com.evtevia.skypicker.bagdalf.extension.maxX
import com.evtevia.skypicker.bagdalf.extension.maxY
import com.evtevia.skypicker.bagdalf.extension.minX
import com.evtevia.skypicker.bagdalf.extension.minY
import com.evtevia.skypicker.bagdalf.model.Box
import com.evtevia.skypicker.bagdalf.model.Rect
import com.evtevia.skypicker.bagdalf.model.point.Point2d
import kotlin.math.atan2

class BoundingBox {
    var box: Box = Box()

    fun update(points: List<Point2d>, floorHeight: Float, highestDetectedPoint: Float) {
        box = Box.fromBaseRect(computeRect(points), floorHeight, highestDetectedPoint)
    }

    // Tries each hull edge as a rectangle orientation and keeps the rectangle with the smallest area
    private fun computeRect(convexHull: List<Point2d>): Rect {
        val hull = computeConvexHull(convexHull)
        val cx = hull.centroid()
        var rect = Rect()

        // The edge from the last hull point back to the first is tried too.
        hull.forEachIndexed { index, p1 ->
            if (hull.size > 1) {
                val p2 = hull[(index + 1) % hull.size]
                val angle = atan2(((p2.y - p1.y).toDouble()), (p2.x - p1.x).toDouble())
                // Rotating the hull back by the edge angle (radians) lines that edge up with an axis, so an
                // axis-aligned box can be fitted.
                val convexHull = rotateConvexHull(hull, cx, -angle)

                val minX = convexHull.minX
                val minY = convexHull.minY
                val maxX = convexHull.maxX
                val maxY = convexHull.maxY

                val minRect = Rect(
                        Point2d(minX, minY),
                        Point2d(minX, maxY),
                        Point2d(maxX, maxY),
                        Point2d(maxX, minY)
                )

                // While the kept rectangle has zero area, any candidate replaces it; the default
                // Rect starts at zero, so the first candidate is always taken.
                if (rect.area == 0.0 || minRect.area < rect.area) {
                    // Rotated by the edge angle about the centroid back into the original frame.
                    minRect.rotate(cx, angle)
                    rect = minRect
                }
            }
        }

        // With fewer than two hull points no edge exists and the zero-area Rect is returned.
        return rect
    }

    private fun rotateConvexHull(hull: List<Point2d>, center: Point2d, angle: Double) = mutableListOf<Point2d>().apply {
        hull.forEach { point ->
            add(point.rotatePoint(center, angle))
        }
    }

    // Monotone chain convex hull over the points sorted by x + y
    private fun computeConvexHull(points: List<Point2d>): List<Point2d> {
        val upperHull = mutableListOf<Point2d>()
        val lowerHull = mutableListOf<Point2d>()

        if (points.isEmpty()) {
            return emptyList()
        }

        // sorted() is stable, so points with equal x + y keep their input order.
        val sortedPoints = points.sorted()

        sortedPoints.forEach { point ->
            while (upperHull.size >= 2) {
                val p1 = upperHull[upperHull.size - 1]
                val p2 = upperHull[upperHull.size - 2]

                // Cross product of p1 - p2 and point - p2; a value of zero or more drops p1, so
                // collinear points are removed too.
                if ((p1.x - p2.x) * (point.y - p2.y) >= (p1.y - p2.y) * (point.x - p2.x)) {
                    upperHull.removeAt(upperHull.size - 1)
                } else {
                    break
                }
            }

            upperHull.add(point)
        }

        // The last point of each half is the first point of the other half, so it is removed here
        // to avoid listing it twice.
        upperHull.removeAt(upperHull.size - 1)

        sortedPoints.reversed().forEach { point ->
            while (lowerHull.size >= 2) {
                val p1 = lowerHull[lowerHull.size - 1]
                val p2 = lowerHull[lowerHull.size - 2]

                if ((p1.x - p2.x) * (point.y - p2.y) >= (p1.y - p2.y) * (point.x - p2.x)) {
                    lowerHull.removeAt(lowerHull.size - 1)
                } else {
                    break
                }
            }

            lowerHull.add(point)
        }

        lowerHull.removeAt(lowerHull.size - 1)

        // Skips appending when both halves hold the same single point, so it is not listed twice.
        if (!(upperHull.size == 1 && upperHull == lowerHull)) {
            upperHull.addAll(lowerHull)
        }

        return upperHull
    }
}
