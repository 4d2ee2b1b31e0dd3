// Stands in for ARCore's session on an AR device (com.google.ar:core, whose native part, arcore_sdk_jni, can't load
// on a JVM): the members of Session, Config, Frame, Camera, Pose, PointCloud, Plane, TrackingState and Coordinates2d
// that the bag measuring scene calls. The camera, at the world's origin, looks at one scene: a floor 1 m below it and,
// half a metre ahead on the floor and turned 30 degrees, one bag whose size the setting ar.bag gives in centimetres,
// length x width x height (-Dar.bag=55x40x20, the size when it is unset). A session's first frame is not tracked yet;
// from the second on, each frame that update() makes reports the floor as a tracked horizontal plane and, as its point
// cloud, the feature points seen on the floor and on the bag's top and sides (every 5 cm and along every edge), in
// world coordinates.
package com.google.ar.core

import android.content.Context
import android.opengl.Matrix
import android.os.SystemClock
import java.nio.FloatBuffer
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

class Session(context: Context?) {

    private val points = scenePoints((System.getProperty("ar.bag") ?: "55x40x20").split('x').map { it.trim().toFloat() / 100 })
    private val floor = Plane(Pose(0f, FLOOR_Y, BAG_Z))
    private var frames = 0
    private var aspect = 1f
    private var geometryChanged = false

    fun configure(config: Config) = Unit

    fun resume() = Unit

    fun pause() = Unit

    fun close() = Unit

    fun setCameraTextureName(textureId: Int) = Unit

    fun setDisplayGeometry(rotation: Int, widthPx: Int, heightPx: Int) {
        if (heightPx > 0) aspect = widthPx.toFloat() / heightPx
        geometryChanged = true
    }

    fun update(): Frame {
        frames++
        val tracking = if (frames > 1) TrackingState.TRACKING else TrackingState.PAUSED
        val timestamp = SystemClock.elapsedRealtimeNanos()
        return Frame(timestamp, Camera(tracking, aspect), PointCloud(points, timestamp), geometryChanged)
            .also { geometryChanged = false }
    }

    fun <T> getAllTrackables(type: Class<T>): Collection<T> = (if (frames > 1) listOf(floor) else emptyList()).filterIsInstance(type)
}

class Config(session: Session) {
    enum class FocusMode { AUTO }
    enum class PlaneFindingMode { HORIZONTAL }
    enum class UpdateMode { BLOCKING }
    enum class CloudAnchorMode { DISABLED }
    enum class LightEstimationMode { DISABLED }

    var focusMode = FocusMode.AUTO
    var planeFindingMode = PlaneFindingMode.HORIZONTAL
    var updateMode = UpdateMode.BLOCKING
    var cloudAnchorMode = CloudAnchorMode.DISABLED
    var lightEstimationMode = LightEstimationMode.DISABLED
}

class Frame internal constructor(
    val timestamp: Long,
    val camera: Camera,
    private val pointCloud: PointCloud,
    private val geometryChanged: Boolean,
) {
    fun acquirePointCloud(): PointCloud = pointCloud

    fun hasDisplayGeometryChanged(): Boolean = geometryChanged

    /** The camera image fills the view as it is: view and texture coordinates are the same. */
    fun transformCoordinates2d(input: Coordinates2d, inputVertices2d: FloatBuffer, output: Coordinates2d, outputVertices2d: FloatBuffer) {
        for (i in 0 until inputVertices2d.limit()) outputVertices2d.put(i, inputVertices2d.get(i))
    }
}

class Camera internal constructor(val trackingState: TrackingState, private val aspect: Float) {
    val displayOrientedPose = Pose(0f, 0f, 0f)

    fun getProjectionMatrix(dest: FloatArray, offset: Int, near: Float, far: Float) = Matrix.perspectiveM(dest, offset, 60f, aspect, near, far)

    fun getViewMatrix(dest: FloatArray, offset: Int) = Matrix.setLookAtM(dest, offset, 0f, 0f, 0f, 0f, FLOOR_Y, BAG_Z, 0f, 1f, 0f)
}

class Pose internal constructor(tx: Float, ty: Float, tz: Float) {
    val translation = floatArrayOf(tx, ty, tz)

    fun ty(): Float = translation[1]
}

/** [timestamp]: the time of the frame that observed it. */
class PointCloud internal constructor(private val data: FloatArray, val timestamp: Long) {
    /** x, y, z and confidence of each point. */
    val points: FloatBuffer get() = FloatBuffer.wrap(data).asReadOnlyBuffer()

    fun release() = Unit
}

class Plane internal constructor(val centerPose: Pose) {
    val trackingState = TrackingState.TRACKING
}

enum class TrackingState { TRACKING, PAUSED }

enum class Coordinates2d { TEXTURE_NORMALIZED, VIEW_NORMALIZED }

private const val FLOOR_Y = -1f
private const val BAG_Z = -0.5f
private const val CONFIDENCE = 0.9f
private val TURN = Math.toRadians(30.0)

/** The points of the floor and of the bag's top and sides, four floats each, turned about the bag's centre; [size]: length, width, height. */
private fun scenePoints(size: List<Float>): FloatArray {
    val (length, width, height) = size
    val points = mutableListOf<Float>()
    val (cos, sin) = cos(TURN).toFloat() to sin(TURN).toFloat()
    fun point(x: Float, y: Float, z: Float) = points.addAll(listOf(x * cos - z * sin, FLOOR_Y + y, BAG_Z + x * sin + z * cos, CONFIDENCE))
    // From 0 to the side's end, every step and the end itself.
    fun along(side: Float, step: Float = 0.05f) = (0..ceil(side / step).toInt()).map { minOf(it * step, side) }
    for (x in along(1.2f, 0.1f)) for (z in along(1.2f, 0.1f)) point(x - 0.6f, 0f, z - 0.6f)
    for (x in along(length)) for (z in along(width)) point(x - length / 2, height, z - width / 2)
    for (y in along(height)) {
        for (x in along(length)) listOf(-width / 2, width / 2).forEach { z -> point(x - length / 2, y, z) }
        for (z in along(width)) listOf(-length / 2, length / 2).forEach { x -> point(x, y, z - width / 2) }
    }
    return points.toFloatArray()
}
