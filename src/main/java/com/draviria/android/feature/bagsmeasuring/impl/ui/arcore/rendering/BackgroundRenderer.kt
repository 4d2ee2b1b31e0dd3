package com.draviria.android.feature.bagsmeasuring.impl.ui.arcore.rendering

import android.content.Context
import android.opengl.GLES11Ext
import android.opengl.GLES20
import com.google.ar.core.Coordinates2d
import com.google.ar.core.Frame
import com.draviria.android.feature.bagsmeasuring.impl.ui.arcore.rendering.base.BaseRenderer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * This class renders the AR background from camera feed. It creates and hosts the texture given to
 * ARCore to be filled with the camera image.
 */
class BackgroundRenderer(context: Context) : BaseRenderer(context) {
    /**
     * Entries pair by index with QUAD_COORDINATES. Clip-space (-1,-1), the bottom-left corner,
     * maps to view-normalized (0,1), because view coordinates have y pointing down.
     */
    private companion object {
        /**
         * (-1, -1, 0), (-1, +1, 0), (+1, -1, 0), (+1, +1, 0).
         */
        private val QUAD_COORDINATES =
            floatArrayOf(-1.0f, -1.0f, 0.0f, -1.0f, +1.0f, 0.0f, +1.0f, -1.0f, 0.0f, +1.0f, +1.0f, 0.0f)

        /**
         * (0, 1), (0, 0), (1, 1), (1, 0).
         */
        private val QUAD_TEXTURE_COORDINATES =
            floatArrayOf(0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 0.0f)
    }

    private lateinit var quadTexCoordinates: FloatBuffer
    private lateinit var quadTexCoordinatesTransformed: FloatBuffer
    private lateinit var quadVertices: FloatBuffer

    private var quadPositionParam: Int = 0
    private var quadTexCoordinatesParam: Int = 0

    /**
     * ID of the GL texture to which the camera image will be rendered.
     */
    var textureId = -1
        /**
         * Stays -1 until createOnGlThread has generated the texture.
         */
        private set

    override val vertexShaderFileLocation: String
        get() = "screenquad.vert"

    override val fragmentShaderFileLocation: String
        get() = "screenquad.frag"

    /**
     * Allocates and initializes OpenGL resources needed by the background renderer. Must be
     * called on the OpenGL thread.
     */
    override fun createOnGlThread() {
        // Generate the background texture.
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        textureId = textures[0]
        // ARCore fills camera images into an external OES texture, so this target must be used for
        // every bind and parameter rather than GL_TEXTURE_2D.
        val textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES
        GLES20.glBindTexture(textureTarget, textureId)
        // External OES textures accept only CLAMP_TO_EDGE wrapping.
        GLES20.glTexParameteri(
            textureTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE
        )
        GLES20.glTexParameteri(
            textureTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE
        )
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST)
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST)

        val numVertices = 4
        // Each vertex has three coordinates.
        if (numVertices != QUAD_COORDINATES.size / 3) {
            // The buffer sizes below and the draw count of 4 all rely on exactly four xyz
            // vertices.
            throw IllegalStateException("Unexpected number of vertices in BackgroundRenderer.")
        }

        // 4 bytes per float, so 12 floats give 48 bytes. Native byte order is needed because GL
        // reads the raw bytes.
        val bbVertices = ByteBuffer.allocateDirect(QUAD_COORDINATES.size * 4)
        bbVertices.order(ByteOrder.nativeOrder())
        quadVertices = bbVertices.asFloatBuffer()
        quadVertices.put(QUAD_COORDINATES)
        // Rewinds to 0 so GL reads from the first vertex. glVertexAttribPointer starts at the
        // buffer's current position.
        quadVertices.position(0)

        // 4 vertices × 2 uv floats × 4 bytes = 32 bytes.
        val bbTexCoords = ByteBuffer.allocateDirect(numVertices * 2 * 4)
        bbTexCoords.order(ByteOrder.nativeOrder())
        quadTexCoordinates = bbTexCoords.asFloatBuffer()
        quadTexCoordinates.put(QUAD_TEXTURE_COORDINATES)
        quadTexCoordinates.position(0)

        // Stays zeroed until draw sees a display geometry change and ARCore writes the mapped uvs
        // here.
        val bbTexCoordsTransformed = ByteBuffer.allocateDirect(numVertices * 2 * 4)
        bbTexCoordsTransformed.order(ByteOrder.nativeOrder())
        quadTexCoordinatesTransformed = bbTexCoordsTransformed.asFloatBuffer()

        createProgramAndLoadShaders()

        // Look up the shader attribute locations.
        quadPositionParam = GLES20.glGetAttribLocation(programPointer, "a_Position")
        quadTexCoordinatesParam = GLES20.glGetAttribLocation(programPointer, "a_TexCoord")

        checkGLError("Program parameters")
    }

    /**
     * Draws the AR background image. This must be called **before** drawing virtual content.
     */
    override fun draw(cameraView: FloatArray, cameraPerspective: FloatArray, frame: Frame) {
        // If display rotation changed (also includes view size change), we need to re-query the uv
        // coordinates for the screen rect, as they may have changed as well.
        if (frame.hasDisplayGeometryChanged()) {
            // Maps each view-normalized corner to camera-texture uv, which absorbs rotation and
            // cropping. The result is reused on every frame until the geometry changes again.
            frame.transformCoordinates2d(
                Coordinates2d.VIEW_NORMALIZED,
                quadTexCoordinates,
                Coordinates2d.TEXTURE_NORMALIZED,
                quadTexCoordinatesTransformed
            )
        }

        // No need to test or write depth, the screen quad has arbitrary depth, and is expected
        // to be drawn first.
        if (frame.timestamp == 0L) return

        // The quad's depth is meaningless. Writing it would hide virtual content drawn afterwards.
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
        GLES20.glDepthMask(false)

        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)

        GLES20.glUseProgram(programPointer)

        // Set the vertex positions.
        GLES20.glVertexAttribPointer(
            quadPositionParam, 3, GLES20.GL_FLOAT, false, 0, quadVertices
        )

        // Set the texture coordinates.
        GLES20.glVertexAttribPointer(
            quadTexCoordinatesParam,
            2,
            GLES20.GL_FLOAT,
            false,
            0,
            quadTexCoordinatesTransformed
        )

        // Enable vertex arrays
        GLES20.glEnableVertexAttribArray(quadPositionParam)
        GLES20.glEnableVertexAttribArray(quadTexCoordinatesParam)

        // With the vertex order bottom-left, top-left, bottom-right, top-right, the strip forms
        // two triangles covering the whole viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

        // Disable vertex arrays
        GLES20.glDisableVertexAttribArray(quadPositionParam)
        GLES20.glDisableVertexAttribArray(quadTexCoordinatesParam)

        // Restore the depth state for further drawing.
        GLES20.glDepthMask(true)
        // Depth test and depth writes are re-enabled unconditionally, whatever they were before
        // this draw.
        GLES20.glEnable(GLES20.GL_DEPTH_TEST)

        checkGLError("Draw")
    }
}
