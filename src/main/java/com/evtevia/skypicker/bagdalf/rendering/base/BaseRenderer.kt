/*
 * Sets up the GL objects a point renderer needs, on the GL thread. createOnGlThread generates and
 * binds an array buffer, reserves room for 1000 points in it, compiles the subclass's two asset
 * shaders into a program and makes it current, then looks up attribute and uniform locations into
 * shaderPointers. Subclasses supply the shader file names and read programPointer, vertexBuffer
 * and shaderPointers when drawing. Each GL step ends with checkGLError, which throws on any queued
 * error.
 */
package com.evtevia.skypicker.bagdalf.rendering.base

import android.content.Context
import android.opengl.GLES20
import com.evtevia.skypicker.bagdalf.rendering.base.shader.ShaderPointers
import com.evtevia.skypicker.bagdalf.rendering.model.VertexBuffer
import com.evtevia.skypicker.bagdalf.util.ShaderUtil
import timber.log.Timber

abstract class BaseRenderer(private val context: Context) {
    private val shaderUtil = ShaderUtil(context)

    protected var programPointer = 0
        private set

    protected open val vertexBuffer = VertexBuffer()
    protected val shaderPointers = ShaderPointers()

    protected abstract val vertexShaderFileLocation: String
    protected abstract val fragmentShaderFileLocation: String

    /**
     * The order matters: the buffer must be bound before it is allocated, and locations can only
     * be queried once the program is linked.
     */
    open fun createOnGlThread() {
        checkGLError("before create")
        createVertexBuffer()
        createProgramAndLoadShaders()
        bindShaderAttributes()
    }

    protected fun createVertexBuffer() {
        bindVertexBuffer()
        allocateVertexBuffer()
        checkGLError("createVertexBuffer")
    }

    protected fun createProgramAndLoadShaders() = shaderUtil.run {
        programPointer = GLES20.glCreateProgram()

        GLES20.glAttachShader(programPointer,
            loadGLShader(GLES20.GL_VERTEX_SHADER, "shaders/$vertexShaderFileLocation"))
        GLES20.glAttachShader(programPointer,
            loadGLShader(GLES20.GL_FRAGMENT_SHADER, "shaders/$fragmentShaderFileLocation"))
        GLES20.glLinkProgram(programPointer)
        GLES20.glUseProgram(programPointer)
        checkGLError("createProgramAndLoadShaders")
    }

    protected fun checkGLError(label: String) {
        var lastError = GLES20.GL_NO_ERROR
        // Drain the queue of all errors.
        var error: Int = GLES20.glGetError()
        // Reads glGetError until it reports no error, logging each code, and throws with only the
        // last one; draining also clears stale errors so later checks report their own.
        while (error != GLES20.GL_NO_ERROR) {
            run {
                Timber.d("${label}: glError $error")
                lastError = error
            }
            error = GLES20.glGetError()
        }
        if (lastError != GLES20.GL_NO_ERROR) {
            throw RuntimeException("${label}: glError $lastError")
        }
    }

    private fun bindShaderAttributes() = shaderPointers.run {
        positionAttribute = GLES20.glGetAttribLocation(programPointer, "a_Position")
        colorUniform = GLES20.glGetUniformLocation(programPointer, "u_Color")
        modelViewProjectionUniform = GLES20.glGetUniformLocation(programPointer, "u_ModelViewProjection")
        pointSizeUniform = GLES20.glGetUniformLocation(programPointer, "u_PointSize")

        checkGLError("bindShaderAttributes")
    }

    private fun allocateVertexBuffer() = vertexBuffer.run {
        // Buffer for BYTE_PER_FLOAT for each of XYZ, plus a float for confidence.
        val BYTES_PER_FLOAT = 4
        val FLOATS_PER_POINT = 3 + 1
        val INITIAL_BUFFER_POINTS = 1000
        // At 4 bytes per float, 4 floats per point and 1000 points, this is 16000 bytes. Passing
        // null data reserves the space without filling it, and the buffer is unbound afterwards.
        size = BYTES_PER_FLOAT * FLOATS_PER_POINT * INITIAL_BUFFER_POINTS
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, size, null, GLES20.GL_DYNAMIC_DRAW)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
        checkGLError("allocateVertexBuffer")
    }

    private fun bindVertexBuffer() {
        val buffer = IntArray(1)
        GLES20.glGenBuffers(1, buffer, 0)
        // The generated name is stored in vertexBuffer so later uploads can bind the same buffer.
        vertexBuffer.glPointer = buffer[0]

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBuffer.glPointer)
        checkGLError("bindVertexBuffer")
    }
}
