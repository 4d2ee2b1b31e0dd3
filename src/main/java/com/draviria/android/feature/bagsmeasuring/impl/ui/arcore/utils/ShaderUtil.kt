/*
 * Compiles a GL shader from text stored in the app's assets. The file is read line by line into
 * one string, handed to GL and compiled, and the call returns the new shader name or throws if
 * compilation fails.
 */
package com.draviria.android.feature.bagsmeasuring.impl.ui.arcore.utils

import android.content.Context
import android.opengl.GLES20
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import timber.log.Timber

class ShaderUtil(private val context: Context) {

    @Throws(IOException::class)
    fun loadGLShader(type: Int, filename: String): Int {
        val code = readRawTextFileFromAssets(filename)
        var shader = GLES20.glCreateShader(type)
        GLES20.glShaderSource(shader, code)
        GLES20.glCompileShader(shader)

        // Get the compilation status.
        val compileStatus = IntArray(1)
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0)

        // If the compilation failed, delete the shader.
        if (compileStatus[0] == 0) {
            Timber.d("Error compiling shader: %s", GLES20.glGetShaderInfoLog(shader))
            GLES20.glDeleteShader(shader)
            shader = 0
        }
        // Turns the failed case into an IllegalStateException for the caller.
        check(shader != 0) { "Error creating shader." }
        return shader
    }

    @Throws(IOException::class)
    private fun readRawTextFileFromAssets(filename: String): String {
        context.assets.open(filename).use { inputStream ->
            BufferedReader(InputStreamReader(inputStream)).use { reader ->
                val sb = StringBuilder()
                var line = reader.readLine()
                while (line != null) {
                    // readLine strips line terminators, so each line gets its newline back.
                    sb.append(line).append("\n")
                    line = reader.readLine()
                }
                return sb.toString()
            }
        }
    }
}
