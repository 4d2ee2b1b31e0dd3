/*
 * Turns ARCore point clouds into a growing bag measurement. Points are filtered against the lowest
 * tracked plane and merged into CloudPointStorage, and BoundingBox fits their footprint into a
 * Box. A fit with larger volume is queued as animation frames, which reads of box hand out one at
 * a time. While frames remain queued, incoming clouds are released unread.
 */
package com.draviria.android.feature.bagsmeasuring.impl.domain.model.pointcloud

import com.google.ar.core.Plane
import com.google.ar.core.PointCloud
import com.draviria.android.feature.bagsmeasuring.impl.domain.model.Box
import com.evtevia.skypicker.bagdalf.extension.detected
import com.evtevia.skypicker.bagdalf.extension.floor
import com.evtevia.skypicker.bagdalf.extension.to2dPoints
import com.evtevia.skypicker.bagdalf.model.point.Point3d
import com.draviria.android.feature.bagsmeasuring.impl.ui.arcore.utils.FpsCounter
import java.util.LinkedList
import kotlin.time.Duration.Companion.seconds

internal class BagPointCloud {

    private val cloudPointStorage = CloudPointStorage()
    private val boundingBox = BoundingBox()
    private val boundingBoxTransform = LinkedList<Box>()

    /**
     * Reading box has a side effect: with frames queued, each read pops one. The read that empties
     * the queue writes its frame into boundingBox, so later reads keep returning it.
     * measurementsInM goes through this getter, so it advances the animation too.
     */
    val box: Box
        get() = if (boundingBoxTransform.isEmpty()) boundingBox.box else {
            val frameBox = boundingBoxTransform.pop()
            if (boundingBoxTransform.isEmpty()) {
                boundingBox.box = frameBox
            }

            frameBox
        }

    /**
     * Sorted largest first, so positions don't follow height, width and depth: height 0.3, width
     * 0.5 and depth 0.2 give [0.5, 0.3, 0.2].
     */
    val measurementsInM: List<Double>
        get() = box.let {
            listOf(
                it.height,
                it.width,
                it.depth
            )
        }
            .sortedDescending()

    val detectedPoints: List<Point3d>
        get() = cloudPointStorage.points.map { it.detected }

    fun parseCloudPoints(
        pointCloud: PointCloud,
        cameraPosition: Point3d,
        trackedPlanes: List<Plane>,
    ) {
        // The lowest plane by center y is taken as the floor. With no tracked planes the cloud is
        // released and nothing else changes. Every path through this method releases pointCloud
        // once.
        val lowestPlane: Plane? = trackedPlanes.minByOrNull { it.centerPose.ty() }
        val floorHeight: Float = lowestPlane?.centerPose?.ty()
            ?: return pointCloud.release()

        when (boundingBoxTransform.isEmpty()) {
            true -> {
                // Points kept are closer than 1.5 to the camera, more confident than 0.85 and more
                // than 0.15 above the floor. With the floor at y = -1.2, a point needs y > -1.05.
                val filteredPoints = pointCloud.points.let {
                    val rawPoints = FloatArray(it.remaining())
                    pointCloud.points.get(rawPoints)

                    // ARCore packs each point as four floats: x, y, z and confidence.
                    rawPoints.toList().chunked(4).map {
                        Point3d(
                            x = it[0],
                            y = it[1],
                            z = it[2],
                            confidence = it[3]
                        )
                    }
                }
                    .filter { it.distanceTo(cameraPosition) < MAXIMUM_POINT_DISTANCE_IN_M }
                    .filter { it.confidence > MINIMUM_POINT_CONFIDENCE }
                    .filter { it.y > floorHeight + MINIMUM_POINT_HEIGHT }

                cloudPointStorage.add(filteredPoints, floorHeight = floorHeight)
                pointCloud.release()

                val points3d = cloudPointStorage.points.map { it.floor }

                // Copied before update overwrites boundingBox.box, so the old box can be restored
                // or used as the animation's start.
                val current = boundingBox.box.copy()
                boundingBox.update(
                    points = points3d.to2dPoints(),
                    floorHeight = floorHeight,
                    // highest of the detected and floor points, 0 when there are none
                    height = (detectedPoints + points3d).maxOfOrNull { it.y } ?: 0f
                )


                // Only a volume growth above 0.001 is accepted, animated from current to the new
                // box. Anything else, a shrink included, puts the old box back, so the box never
                // gets smaller here.
                when {
                    boundingBoxTransform.isEmpty() && boundingBox.box.volume - current.volume > 0.001 -> {
                        val frames = current.transformStates(
                            endState = boundingBox.box,
                            numberOfSteps = framesPerAnimation()
                        )
                        boundingBoxTransform.addAll(frames)
                    }

                    else -> boundingBox.box = current
                }
            }

            // Clouds arriving mid-animation contribute no points.
            false -> pointCloud.release()
        }
    }

    /**
     * Number of whole frames that fit in 300 ms, using integer division. At 30 fps, 1000 / 30 = 33
     * ms per frame and 300 / 33 = 9 frames.
     */
    private fun framesPerAnimation(): Long = 300L / (1.seconds.inWholeMilliseconds / FpsCounter.fps)

    private companion object {
        private const val MAXIMUM_POINT_DISTANCE_IN_M = 1.5
        private const val MINIMUM_POINT_CONFIDENCE = 0.85f
        private const val MINIMUM_POINT_HEIGHT = 0.15f
    }
}
