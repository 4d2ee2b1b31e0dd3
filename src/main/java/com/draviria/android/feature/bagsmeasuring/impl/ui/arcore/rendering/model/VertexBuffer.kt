/*
 * Tracks a GL array buffer's name and byte capacity, and uploads point data into it, growing the
 * storage when needed.
 */
package com.draviria.android.feature.bagsmeasuring.impl.ui.arcore.rendering.model

import android.opengl.GLES20
import java.nio.FloatBuffer

data class VertexBuffer(
    var glPointer: Int = 0,
    var size: Int = 0,
    private var pointsNumber: Int = 0,
    var numPoints: Int = 0
) {
    fun updateSizeOfVertexBuffer(floatBuffer: FloatBuffer) {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, glPointer)

        // If the VBO is not large enough to fit the new point cloud, resize it.
        numPoints = floatBuffer.remaining() / 4
        // Four floats per point make 16 bytes per point. For example, 4800 floats give 1200
        // points, or 19200 bytes, so a 16000-byte buffer doubles to 32000.
        if (numPoints * 16 > size) {
            while (numPoints * 16 > size) {
                size *= 2
            }
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, size, null, GLES20.GL_DYNAMIC_DRAW)
        }
        GLES20.glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, numPoints * 16, floatBuffer)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
    }
}
