package com.draviria.android.feature.bagsmeasuring.impl.ui.arcore.rendering

import android.content.Context
import android.opengl.GLES20
import android.opengl.Matrix
import com.google.ar.core.Frame
import com.evtevia.skypicker.bagdalf.extension.getBuffer
import com.evtevia.skypicker.bagdalf.model.point.Point3d
import com.draviria.android.feature.bagsmeasuring.impl.ui.arcore.rendering.base.BaseRenderer

/**
 * Renders a point cloud.
 */
class PointCloudRenderer(context: Context) : BaseRenderer(context) {

    // VBO that holds points.
    private var vbo: Int = 0

    // Size of the VBO in bytes
    private var vboSize: Int = 0

    private var positionAttribute: Int = 0
    private var colorUniform: Int = 0
    private var modelViewProjectionUniform: Int = 0
    private var pointSizeUniform: Int = 0

    // Number of points to be rendered
    private var numPoints: Int = 0

    override val vertexShaderFileLocation: String
        get() = "point_cloud.vert"

    override val fragmentShaderFileLocation: String
        get() = "point_cloud.frag"

    /**
     * Allocates and initializes OpenGL resources needed by the point cloud renderer. Must be
     * called on the OpenGL thread.
     */
    override fun createOnGlThread() {
        checkGLError("before create")

        val buffers = IntArray(1)
        GLES20.glGenBuffers(1, buffers, 0)
        vbo = buffers[0]
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo)

        // Room for 1000 points of four floats each.
        vboSize = 16000
        // Reserves storage without data. Contents arrive through glBufferSubData in update.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vboSize, null, GLES20.GL_DYNAMIC_DRAW)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)

        checkGLError("buffer alloc")

        createProgramAndLoadShaders()

        positionAttribute = GLES20.glGetAttribLocation(programPointer, "a_Position")
        colorUniform = GLES20.glGetUniformLocation(programPointer, "u_Color")
        modelViewProjectionUniform =
            GLES20.glGetUniformLocation(programPointer, "u_ModelViewProjection")
        pointSizeUniform = GLES20.glGetUniformLocation(programPointer, "u_PointSize")

        checkGLError("program  params")
    }

    /**
     * Updates the OpenGL buffer contents to the provided points, growing the buffer if needed.
     */
    fun update(point3dList: List<Point3d>) {
        val buffer = point3dList.getBuffer()
        checkGLError("before updateWith3dPoints")

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo)
        // Four values per point. A trailing partial point is dropped by the integer division.
        numPoints = buffer.remaining() / 4

        // 16 bytes per point. For example, 1500 points need 24000 > 16000, so the size doubles to
        // 32000. The buffer never shrinks.
        if (numPoints * 16 > vboSize) {
            while (numPoints * 16 > vboSize) {
                vboSize *= 2
            }
            // Reallocating discards the old contents. That is harmless because glBufferSubData
            // rewrites from offset 0 right after.
            GLES20.glBufferData(
                GLES20.GL_ARRAY_BUFFER, vboSize, null, GLES20.GL_DYNAMIC_DRAW
            )
        }
        // Bytes past numPoints × 16 keep stale data but are never drawn.
        GLES20.glBufferSubData(
            GLES20.GL_ARRAY_BUFFER, 0, numPoints * 16, buffer
        )
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)

        checkGLError("after updateWith3dPoints")
    }

    /**
     * Renders the point cloud.
     *
     * @param cameraView the camera view matrix for this frame.
     * @param cameraPerspective the camera projection matrix for this frame.
     */
    override fun draw(cameraView: FloatArray, cameraPerspective: FloatArray, frame: Frame) {
        // Projection × view with no model matrix, so points are treated as world-space.
        val modelViewProjection = FloatArray(16).also {
            Matrix.multiplyMM(it, 0, cameraPerspective, 0, cameraView, 0)
        }
        checkGLError("Before draw")

        // Points then draw over everything regardless of depth. This method does not re-enable the
        // test.
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
        GLES20.glUseProgram(programPointer)
        GLES20.glEnableVertexAttribArray(positionAttribute)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo)
        GLES20.glVertexAttribPointer(
            positionAttribute, 4, GLES20.GL_FLOAT, false, 16, 0
        )
        GLES20.glUniform4f(colorUniform, 255f, 255f, 255f, 1f)
        GLES20.glUniformMatrix4fv(modelViewProjectionUniform, 1, false, modelViewProjection, 0)
        GLES20.glUniform1f(pointSizeUniform, 10.0f)
        // Before the first update numPoints is 0, so nothing is drawn.
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, numPoints)
        GLES20.glDisableVertexAttribArray(positionAttribute)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)

        checkGLError("Draw")
    }
}
