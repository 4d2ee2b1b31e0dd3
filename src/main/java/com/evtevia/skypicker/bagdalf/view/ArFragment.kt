/*
 * Shows the AR camera view and, on the GL thread, draws the camera image, a bounding box and the
 * detected points on each new frame. Renderers are built in onViewCreated and must exist before
 * onSurfaceCreated sets up their GL resources. onDrawFrame updates the session and skips frames
 * whose point cloud timestamp repeats. While shouldUpdatePointCloud is true, it feeds the cloud,
 * camera position and planes into bagPointCloud, whose measurements bagSize exposes. The first
 * tracked plane reports onFloorDetected on the UI thread.
 */
package com.evtevia.skypicker.bagdalf.view

import android.opengl.GLES20
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.ar.core.Plane
import com.google.ar.core.TrackingState
import com.evtevia.skypicker.bagdalf.IArEngine
import com.evtevia.skypicker.bagdalf.R
import com.evtevia.skypicker.bagdalf.extension.projectionMatrix
import com.evtevia.skypicker.bagdalf.extension.toPoint3d
import com.evtevia.skypicker.bagdalf.extension.viewMatrix
import com.draviria.android.feature.bagsmeasuring.impl.domain.model.pointcloud.BagPointCloud
import com.draviria.android.feature.bagsmeasuring.impl.ui.arcore.ArCoreBaseFragment
import com.draviria.android.feature.bagsmeasuring.impl.ui.arcore.rendering.BackgroundRenderer
import com.draviria.android.feature.bagsmeasuring.impl.ui.arcore.rendering.BoundingBoxRenderer
import com.draviria.android.feature.bagsmeasuring.impl.ui.arcore.rendering.PointCloudRenderer
import com.draviria.android.feature.bagsmeasuring.impl.ui.arcore.utils.FpsCounter
import java.io.IOException
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import timber.log.Timber

internal class ArFragment: ArCoreBaseFragment(), IArEngine {

    /**
     * Assigned only when context is non-null in onViewCreated; a GL callback that runs before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var backgroundRenderer: BackgroundRenderer
    private lateinit var boundingBoxRenderer: BoundingBoxRenderer
    private lateinit var pointCloudRenderer: PointCloudRenderer

    var bagdalfCallback: IBagdalfCallback? = null
    /**
     * Set to true and not reset in this class, so onFloorDetected fires at most once per fragment
     * instance.
     */
    private var isFloorDetected = false
    /**
     * When false, each new cloud is released unparsed, so the box and points stay as last
     * computed.
     */
    override var shouldUpdatePointCloud = false

    private var bagPointCloud = BagPointCloud()
    /**
     * Null until the first cloud, so the first frame never matches; a repeated timestamp means the
     * frame brings no new points.
     */
    private var lastPointCloudTimestamp: Long? = null

    /**
     * Read through a getter, so it reflects whichever BagPointCloud is current, including the new
     * one made in onResume.
     */
    val bagSize: List<Double> get() = bagPointCloud.measurementsInM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { context ->
            backgroundRenderer = BackgroundRenderer(context)
            pointCloudRenderer = PointCloudRenderer(context)
            boundingBoxRenderer = BoundingBoxRenderer(context)
        }
    }

    override fun onResume() {
        super.onResume()
        // Replacing the object drops points gathered before the pause.
        bagPointCloud = BagPointCloud()
    }

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        GLES20.glClearColor(0.1f, 0.1f, 0.1f, 1.0f)
        // Enable face culling
        GLES20.glEnable(GLES20.GL_CULL_FACE)
        // Cull the back faces
        GLES20.glCullFace(GLES20.GL_BACK)
        // With clockwise as front and back faces culled, renderer geometry wound counter-clockwise
        // is not drawn.
        GLES20.glFrontFace(GLES20.GL_CW)

        try {
            backgroundRenderer.createOnGlThread()
            boundingBoxRenderer.createOnGlThread()
            pointCloudRenderer.createOnGlThread()
        } catch (e: IOException) {
            Timber.d("Failed to read an asset file")
        }
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        displayRotationHelper?.onSurfaceChanged(width, height)
        GLES20.glViewport(0, 0, width, height)
    }

    override fun onDrawFrame(gl: GL10) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        GLES20.glEnable(GLES20.GL_DEPTH_TEST)

        val session = session ?: return
        displayRotationHelper?.updateSessionIfNeeded(session)

        try {
            // Set before update so the new camera image lands in the background renderer's
            // texture.
            session.setCameraTextureName(backgroundRenderer.textureId)
            val frame = session.update()
            val camera = frame.camera

            FpsCounter.logFrame(frame)

            //background
            backgroundRenderer.draw(FloatArray(0), FloatArray(0), frame)
            // Background is drawn first, so the camera image still shows while tracking is paused.
            if (camera.trackingState == TrackingState.PAUSED) {
                return
            }

            // Skip the frame when the point cloud is the same as the remembered one
            val pointCloud = frame.acquirePointCloud()
            // Each acquired cloud must be released, so this early return releases it first.
            if (lastPointCloudTimestamp == pointCloud.timestamp) {
                pointCloud.release()
                return
            }
            lastPointCloudTimestamp = pointCloud.timestamp

            val projmtx = camera.projectionMatrix()
            val viewmtx = camera.viewMatrix()

            if (shouldUpdatePointCloud) {
                val cameraPosition = frame.camera.displayOrientedPose.translation.toPoint3d()
                val planes = session.getAllTrackables(Plane::class.java)
                // parseCloudPoints releases the cloud.
                bagPointCloud.parseCloudPoints(pointCloud, cameraPosition, planes.toList())
            } else {
                pointCloud.release()
            }

            // Drawn on every new frame, even when point updates are off.
            bagPointCloud.box.run {
                boundingBoxRenderer.updateBox(toVertices(), toBorderVertices())
                boundingBoxRenderer.draw(viewmtx, projmtx, frame)
            }

            session.getAllTrackables(Plane::class.java).forEach {
                // The flag check means a later tracked plane does not repeat the callback.
                if (it.trackingState == TrackingState.TRACKING && !isFloorDetected) {
                    isFloorDetected = true
                    // onDrawFrame runs on the GL thread, so the callback is posted to the UI
                    // thread; it is dropped if the activity is gone.
                    activity?.runOnUiThread {bagdalfCallback?.onFloorDetected() }
                }
            }

            pointCloudRenderer.update(bagPointCloud.detectedPoints)
            pointCloudRenderer.draw(viewmtx, projmtx, frame)
        } catch (t: Throwable) {
            // Catching Throwable keeps an error in one frame from escaping the GL callback; it is
            // only logged.
            Timber.e(t, "Exception on the OpenGL thread")
        }
    }

    companion object {
        fun newInstance() = ArFragment()
    }
}
