/*
 * Draws an AR bounding box as a filled shape plus an outline, both from the single vertex buffer
 * inherited from BaseRenderer. updateBox keeps the outline vertices and loads the fill vertices
 * into that buffer. draw renders the fill as triangles, then loads the outline vertices into the
 * same buffer and draws them as a closed line loop. After a draw the buffer holds the outline, so
 * updateBox must run again before the next draw to show the fill.
 */
package com.draviria.android.feature.bagsmeasuring.impl.ui.arcore.rendering

import android.content.Context
import android.graphics.Color
import android.opengl.GLES20
import android.opengl.Matrix
import androidx.core.content.ContextCompat
import com.google.ar.core.Frame
import com.draviria.android.feature.bagsmeasuring.impl.R
import com.draviria.android.feature.bagsmeasuring.impl.ui.arcore.rendering.base.BaseRenderer
import java.nio.FloatBuffer

class BoundingBoxRenderer(context: Context) : BaseRenderer(context) {

    private lateinit var boxBordersFloatBuffer: FloatBuffer
    /**
     * Resolved once at construction; draw uses only its RGB channels and always sends an alpha of
     * 1.
     */
    private val boundingBoxColor: Int = ContextCompat.getColor(context, R.color.bounding_box)

    override val vertexShaderFileLocation: String
        get() = "bounding_box.vert"

    override val fragmentShaderFileLocation: String
        get() = "bounding_box.frag"

    /**
     * Must be called before the first draw, since draw reads the lateinit border buffer and fails
     * if it was never set.
     */
    fun updateBox(boxArray: FloatArray, boxBordersArray: FloatArray) {
        boxBordersFloatBuffer = FloatBuffer.wrap(boxBordersArray)
        val floatBuffer = FloatBuffer.wrap(boxArray)
        vertexBuffer.updateSizeOfVertexBuffer(floatBuffer)
        checkGLError("after updateWith3dPoints")
    }

    override fun draw(cameraView: FloatArray, cameraPerspective: FloatArray, frame: Frame) {
        val modelViewProjection = FloatArray(16).also {
            Matrix.multiplyMM(it, 0, cameraPerspective, 0, cameraView, 0)
        }

        checkGLError("Before draw")

        GLES20.glUseProgram(programPointer)
        GLES20.glEnableVertexAttribArray(shaderPointers.positionAttribute)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBuffer.glPointer)
        // Each vertex is four floats read from the bound buffer at a 16-byte stride, starting at
        // offset 0.
        GLES20.glVertexAttribPointer(
            shaderPointers.positionAttribute,
            4,
            GLES20.GL_FLOAT,
            false,
            16,
            0
        )
        // Scales each 0..255 channel to 0..1, so a red of 128 gives about 0.502.
        GLES20.glUniform4f(
            shaderPointers.colorUniform,
            Color.red(boundingBoxColor) / 255f,
            Color.green(boundingBoxColor) / 255f,
            Color.blue(boundingBoxColor) / 255f,
            1f
        )
        GLES20.glUniformMatrix4fv(
            shaderPointers.modelViewProjectionUniform,
            1,
            false,
            modelViewProjection,
            0
        )
        GLES20.glUniform1f(shaderPointers.pointSizeUniform, 10.0f)
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vertexBuffer.numPoints)

        // Draw the box borders as a closed outline.
        vertexBuffer.updateSizeOfVertexBuffer(boxBordersFloatBuffer)
        GLES20.glLineWidth(8.0f)
        GLES20.glUniform4f(
            shaderPointers.colorUniform,
            255f,
            255f,
            255f,
            1f
        )
        GLES20.glDrawArrays(GLES20.GL_LINE_LOOP, 0, vertexBuffer.numPoints)

        GLES20.glDisableVertexAttribArray(shaderPointers.positionAttribute)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)

        checkGLError("Draw")
    }
}
