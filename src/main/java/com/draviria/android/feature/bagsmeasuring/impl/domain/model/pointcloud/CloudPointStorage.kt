/*
 * Keeps at most 2000 points gathered across frames. The first batch is stored as is. Later points
 * are checked against the centroid of what is already stored and against close stored points.
 * Accepted points wait in a pending list appended at the end, so points of one batch are never
 * compared with each other.
 */
package com.draviria.android.feature.bagsmeasuring.impl.domain.model.pointcloud

import com.evtevia.skypicker.bagdalf.extension.centroid
import com.evtevia.skypicker.bagdalf.extension.detected
import com.evtevia.skypicker.bagdalf.model.point.Point3d

/**
 * Stores detected points paired with their floor projections; a more confident point replaces a
 * stored point lying close to it.
 */
internal class CloudPointStorage {
    val points: MutableList<Pair<Point3d, Point3d>> = mutableListOf()

    fun add(newPoints: List<Point3d>, floorHeight: Float) {
        when {
            this.points.isEmpty() -> addAll(newPoints, floorHeight)
            else -> {
                // Taken once from points stored before this call, so the center does not move
                // while the batch is processed.
                val pointCenter = this.points.getDetected().centroid()
                val mergedPoints = mutableListOf<Pair<Point3d, Point3d>>()
                newPoints
                    .forEach {
                        val center = pointCenter
                        val point = it

                        // With the centroid at the origin, (0.8, 0.6, 0) lies at distance exactly
                        // 1 and is dropped.
                        if (point.distanceTo(center) >= 1) return@forEach

                        this.points
                            .iterator()
                            .run {
                                while (hasNext()) {
                                    val oldPoint = next()
                                    val distanceToClosest = point.distanceTo(oldPoint.detected)

                                    when {
                                        point.distanceTo(center) >= 1 -> return@forEach
                                        // The first stored point within 0.01 decides the outcome.
                                        // A more confident new point removes it at once and goes
                                        // to the pending list; a less or equally confident one is
                                        // dropped. For example, a stored 0.9 is replaced by 0.95
                                        // but not by 0.9.
                                        distanceToClosest <= 0.01f -> {
                                            if (point.confidence > oldPoint.detected.confidence) {
                                                remove()
                                                mergedPoints.addPoint(point, floorHeight)
                                            }

                                            return@forEach
                                        }

                                    }
                                }
                            }

                        // No stored point lies within 0.01, so the point is kept as new.
                        mergedPoints.addPoint(point, floorHeight)
                    }

                this.points.addAll(mergedPoints)
            }
        }
    }

    private fun addAll(
        points: List<Point3d>,
        floorHeight: Float,
    ) {
        points.forEach { point -> this.points.addPoint(point, floorHeight) }
    }

    private fun MutableList<Pair<Point3d, Point3d>>.addPoint(
        point: Point3d, floorHeight: Float
    ) {
        // The cap counts the stored list plus any points pending in another list.
        val pending = if (this === this@CloudPointStorage.points) 0 else size
        // With 1995 stored and 4 pending, 1999 < 2000 lets one more in, and the next is refused
        // silently. A replacement removes first, so it leaves the count unchanged.
        if (this@CloudPointStorage.points.size + pending < MAXIMUM_POINTS) {
            this.add(point to point.copy(y = floorHeight))
        }
    }

    private fun List<Pair<Point3d, Point3d>>.getDetected() = map { it.detected }

    private companion object {
        const val MAXIMUM_POINTS = 2000
    }
}
