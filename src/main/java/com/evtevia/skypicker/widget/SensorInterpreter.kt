package com.evtevia.skypicker.widget

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.view.Surface
import android.view.WindowManager
import kotlin.math.PI

/**
 * Turns rotation-vector sensor events into the device's tilt relative to a target orientation: yaw, pitch and roll,
 * each scaled by the tilt sensitivity into -1..1 (1 is a half turn at sensitivity 1). The screen's rotation is taken
 * into account, so the tilt follows what the user sees.
 */
class SensorInterpreter(private val windowManager: WindowManager) {

    private val targetMatrix = FloatArray(16)
    private val rotationMatrix = FloatArray(16)
    private val remappedMatrix = FloatArray(16)
    private val angleChange = FloatArray(3)

    private var tiltSensitivity = 1f

    init {
        setTargetVector(floatArrayOf(0f, 0f, 0f, 0f))
    }

    /**
     * The orientation the tilt is measured from, as a rotation vector (x, y, z, w).
     */
    fun setTargetVector(targetVector: FloatArray) {
        SensorManager.getRotationMatrixFromVector(targetMatrix, targetVector)
    }

    fun setTiltSensitivity(sensitivity: Float) {
        tiltSensitivity = sensitivity
    }

    /**
     * Yaw, pitch and roll in -1..1, or null for an event of another sensor.
     */
    fun interpretSensorEvent(event: SensorEvent?): FloatArray? {
        if (event == null || event.sensor?.type != Sensor.TYPE_ROTATION_VECTOR) return null

        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
        @Suppress("DEPRECATION")
        val (axisX, axisY) = when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> SensorManager.AXIS_Y to SensorManager.AXIS_MINUS_X
            Surface.ROTATION_180 -> SensorManager.AXIS_MINUS_X to SensorManager.AXIS_MINUS_Y
            Surface.ROTATION_270 -> SensorManager.AXIS_MINUS_Y to SensorManager.AXIS_X
            else -> SensorManager.AXIS_X to SensorManager.AXIS_Y
        }
        SensorManager.remapCoordinateSystem(rotationMatrix, axisX, axisY, remappedMatrix)
        // angleChange holds the changes around z, x and y: yaw, pitch and roll.
        SensorManager.getAngleChange(angleChange, remappedMatrix, targetMatrix)

        return FloatArray(3) { i -> (angleChange[i] / PI.toFloat() * tiltSensitivity).coerceIn(-1f, 1f) }
    }
}
