/*
 * Compiles OpenGL ES shaders from source text read out of the app's assets. It returns the shader
 * handle, or throws after logging the info log when compilation fails.
 */
package com.evtevia.skypicker.bagdalf.util

import android.content.Context
import android.opengl.GLES20
import java.io.BufferedReader
import java.io.InputStreamReader
import timber.log.Timber

class ShaderUtil(private val context: Context) {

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

        // This also catches glCreateShader returning 0 when it fails.
        if (shader == 0) {
            throw RuntimeException("Error creating shader.")
        }

        return shader
    }

    /**
     * Reads the asset line by line and appends a newline after each line, so the source keeps its
     * line breaks. Both streams are closed by use.
     */
    private fun readRawTextFileFromAssets(filename: String) = context.assets.open(filename).use {
        BufferedReader(InputStreamReader(it)).use {
            val reader = it
            val sb = StringBuilder()
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                sb.append(line).append("\n")
            }

            sb.toString()
        }
    }
}
