package com.evtevia.skypicker.bagdalf.rendering.model

import android.opengl.GLES20
import java.nio.FloatBuffer

data class VertexBuffer(
        var glPointer: Int = 0,
        var size: Int = 0,
        private var pointsNumber: Int = 0,
        private var numPoints: Int = 0
) {
    /**
     * Point count from the most recent upload.
     */
    fun getNumPoints() = numPoints

    /**
     * Uploads the provided points to the OpenGL buffer, growing the buffer if necessary.
     */
    fun updateSizeOfVertexBuffer(floatBuffer: FloatBuffer) {
        // Four 32-bit floats per point (XYZC).
        val BYTES_PER_POINT = 16

        // Note: each point is four floats (packed as XYZC, 32-bit floats), so the number of
        // points
        // in the cloud is the remaining size of the point cloud buffer divided by 4.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, glPointer)
        // Counts floats from the buffer's position to its limit. For example, 40 remaining floats
        // gives 10 points.
        numPoints = floatBuffer.remaining() / 4

        // Increase the size of the buffer if necessary.
        if (numPoints * BYTES_PER_POINT > size) {
            // Doubles the size until the points fit. For example, 1500 points need 24000 bytes, so
            // 16000 grows to 32000.
            while (numPoints * BYTES_PER_POINT > size) {
                size *= 2
            }
            // Reallocating drops the old contents, which is harmless because the whole point set
            // is rewritten from offset 0 below.
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, size, null, GLES20.GL_DYNAMIC_DRAW)
        }
        GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, numPoints * BYTES_PER_POINT, floatBuffer)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
    }
}
