/*
 * Allocates new 16-float arrays and fills them with the ARCore camera's projection matrix (near
 * 0.1, far 100) and view matrix.
 */
package com.evtevia.skypicker.bagdalf.extension

import com.google.ar.core.Camera

fun Camera.projectionMatrix(): FloatArray = FloatArray(16).also {
    val near = 0.1f
    val far = 100f
    this.getProjectionMatrix(it, 0, near, far)
}

fun Camera.viewMatrix(): FloatArray = FloatArray(16).also {
    this.getViewMatrix(it, 0)
}
