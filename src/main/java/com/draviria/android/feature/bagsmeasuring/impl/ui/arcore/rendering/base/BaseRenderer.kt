/*
 * Sets up the GL resources that subclass renderers share. createOnGlThread allocates an array
 * buffer, builds a program from two asset shaders named by the subclass, then looks up attribute
 * and uniform locations into shaderPointers. Each step ends with checkGLError, so any GL error
 * raised during setup surfaces as an exception naming that step. Subclasses implement draw using
 * programPointer and vertexBuffer.
 */
package com.draviria.android.feature.bagsmeasuring.impl.ui.arcore.rendering.base

import android.content.Context
import android.opengl.GLES20
import com.google.ar.core.Frame
import com.draviria.android.feature.bagsmeasuring.impl.ui.arcore.rendering.base.shader.ShaderPointers
import com.draviria.android.feature.bagsmeasuring.impl.ui.arcore.rendering.model.VertexBuffer
import com.draviria.android.feature.bagsmeasuring.impl.ui.arcore.utils.ShaderUtil
import java.io.IOException
import timber.log.Timber

abstract class BaseRenderer(private val context: Context) {

    protected open val vertexBuffer = VertexBuffer()
    protected var programPointer = 0
        private set
    private val shaderUtil: ShaderUtil = ShaderUtil(context)

    protected val shaderPointers = ShaderPointers()

    @Throws(IOException::class)
    open fun createOnGlThread() {
        checkGLError("before create")

        this.createVertexBuffer()
        this.createProgramAndLoadShaders()
        // Runs last because the location lookups need the program linked in the previous step.
        bindShaderAttributes()
    }

    private fun createVertexBuffer() {
        bindVertexBuffer()
        allocateVertexBuffer()
        checkGLError("createVertexBuffer")
    }

    @Throws(IOException::class)
    protected fun createProgramAndLoadShaders() {
        this.programPointer = GLES20.glCreateProgram()
        GLES20.glAttachShader(
            this.programPointer,
            this.shaderUtil.loadGLShader(
                GLES20.GL_VERTEX_SHADER,
                "shaders/$vertexShaderFileLocation"
            )
        )
        GLES20.glAttachShader(
            this.programPointer,
            this.shaderUtil.loadGLShader(
                GLES20.GL_FRAGMENT_SHADER,
                "shaders/$fragmentShaderFileLocation"
            )
        )
        // Linking joins both compiled shaders, and glUseProgram then makes the program current on
        // this thread.
        GLES20.glLinkProgram(this.programPointer)
        GLES20.glUseProgram(this.programPointer)

        checkGLError("createProgramAndLoadShaders")
    }

    protected abstract val vertexShaderFileLocation: String

    protected abstract val fragmentShaderFileLocation: String

    abstract fun draw(cameraView: FloatArray, cameraPerspective: FloatArray, frame: Frame)

    /**
     * Drains the whole GL error queue, logging each code, and throws with the last one read, so
     * one call also clears errors left by earlier steps.
     */
    protected fun checkGLError(label: String) {
        var error: Int
        var lastError: Int = GLES20.GL_NO_ERROR

        error = GLES20.glGetError()
        while (error != GLES20.GL_NO_ERROR) {
            Timber.d("$label: glError $error")
            lastError = error
            error = GLES20.glGetError()
        }
        if (lastError != GLES20.GL_NO_ERROR) {
            throw IllegalStateException("$label: glError $lastError")
        }
    }

    private fun bindShaderAttributes() {
        this.shaderPointers.positionAttribute =
            GLES20.glGetAttribLocation(this.programPointer, "a_Position")
        this.shaderPointers.colorUniform = GLES20.glGetUniformLocation(this.programPointer, "u_Color")
        this.shaderPointers.modelViewProjectionUniform =
            GLES20.glGetUniformLocation(this.programPointer, "u_ModelViewProjection")
        this.shaderPointers.pointSizeUniform =
            GLES20.glGetUniformLocation(this.programPointer, "u_PointSize")

        checkGLError("bindShaderAttributes")
    }

    private fun allocateVertexBuffer() {
        // Room for 1000 points of four floats at four bytes each;
        // VertexBuffer.updateSizeOfVertexBuffer doubles this when a larger cloud arrives.
        vertexBuffer.size = 4 * 4 * 1000 // 16 000

        // Buffer allocation.
        GLES20.glBufferData(
            GLES20.GL_ARRAY_BUFFER,
            vertexBuffer.size,
            null,
            GLES20.GL_DYNAMIC_DRAW
        )
        // Leaves no array buffer bound once storage is reserved; later uploads rebind through
        // glPointer.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)

        checkGLError("allocateVertexBuffer")
    }

    private fun bindVertexBuffer() {
        // One-slot array that receives the generated name; its initial value is overwritten.
        val buffers = intArrayOf(1)
        GLES20.glGenBuffers(1, buffers, 0)
        vertexBuffer.glPointer = buffers[0]
        // Must stay bound, because glBufferData in allocateVertexBuffer targets whatever is bound
        // to GL_ARRAY_BUFFER.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBuffer.glPointer)

        checkGLError("bindVertexBuffer")
    }
}
