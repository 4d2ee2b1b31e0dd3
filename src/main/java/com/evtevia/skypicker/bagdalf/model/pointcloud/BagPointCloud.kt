/*
 * Filters each incoming point cloud to confident points near the camera and above the lowest
 * tracked plane, then stores them and refits a box over their floor projections. A volume gain
 * above 0.001 queues interpolated boxes that reads of box drain one per call. While any remain,
 * new clouds are released unparsed, and when the gain is too small the earlier box is restored, so
 * the box does not shrink.
 */
package com.evtevia.skypicker.bagdalf.model.pointcloud

import com.google.ar.core.Plane
import com.google.ar.core.PointCloud
import com.google.ar.core.Pose
import com.evtevia.skypicker.bagdalf.extension.detected
import com.evtevia.skypicker.bagdalf.extension.floor
import com.evtevia.skypicker.bagdalf.extension.to2dPoints
import com.evtevia.skypicker.bagdalf.model.Box
import com.evtevia.skypicker.bagdalf.model.point.Point3d
import com.evtevia.skypicker.bagdalf.util.FpsCounter
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class BagPointCloud {
    private val boundingBox = BoundingBox()
    private val boundingBoxTransform = LinkedList<Box>()
    private var previousState = Box()
    private var floorPlane: Pose? = null

    private val cloudPointStorage = CloudPointStorage()

    /**
     * Each read pops one queued box; the last popped one becomes the stored box.
     */
    val box: Box get() = if (boundingBoxTransform.isEmpty()) boundingBox.box else boundingBoxTransform.pop().also {
        if (boundingBoxTransform.isEmpty()) boundingBox.box = it
    }

    /**
     * Sorted largest first, whatever the axis.
     */
    val measurementsInM get() = box.let { listOf(it.height, it.width, it.depth).sortedDescending() }

    val detectedPoints get() = cloudPointStorage.points.map { it.detected }

    val points get() = detectedPoints + cloudPointStorage.points.map { it.floor }

    private val floorHeight: Float get() = floorPlane?.ty() ?: 0f

    /**
     * An empty point list gives 0.
     */
    private val highestPoint get() = points.maxBy { it.y }?.y ?: 0f

    fun parseCloudPoints(pointCloud: PointCloud, cameraPosition: Point3d, trackedPlanes: Collection<Plane>) {
        // The lowest tracked plane is taken as the floor
        floorPlane = trackedPlanes.minBy { it.centerPose.ty() }?.centerPose
        val floorPlane = this.floorPlane

        // The cloud is still released on this early exit.
        if (boundingBoxTransform.isNotEmpty() || floorPlane == null) {
            return pointCloud.release()
        }

        // Copied so later updates to the box leave the snapshot untouched.
        previousState = boundingBox.box.copy()

        val pointCloudArray = FloatArray(pointCloud.points.remaining())
        pointCloud.points.get(pointCloudArray)

        var keep = pointCloudArray
                .toList()
                .chunked(4)
                .map { Point3d(it[0], it[1], it[2], it[3]) }
                .filter {
                    // Keeps points within 1.5 of the camera, with confidence over 0.85 and more
                    // than 0.15 above the floor.
                    it.distanceTo(cameraPosition) < 1.5f && it.confidence > 0.85f && it.y > floorPlane.ty() + 0.15f
                }

        cloudPointStorage.add(keep, floorPlane.ty())

        pointCloud.release()

        boundingBox.update(cloudPointStorage.points.map { it.floor }.to2dPoints(), floorHeight, highestPoint)

        if (boundingBoxTransform.isEmpty() && boundingBox.box.volume - previousState.volume > 0.001) {
            boundingBoxTransform.addAll(previousState.transformStates(boundingBox.box, framesPerAnimation()))
        } else {
            boundingBox.box = previousState
        }
    }

    /**
     * At 30 fps a frame takes about 33 ms, so the 300 ms animation spans 9 frames.
     */
    private fun framesPerAnimation() = (ANIMATION_LENGTH_MS / (TimeUnit.SECONDS.toMillis(1) / FpsCounter.fps)).toLong()

    companion object {
        private const val ANIMATION_LENGTH_MS = 300L
    }
}
