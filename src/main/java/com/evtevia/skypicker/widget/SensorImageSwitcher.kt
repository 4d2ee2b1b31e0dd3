/*
 * Makes the content of an ImageSwitcher drift with device tilt, a parallax effect. Rotation-vector
 * events go through SensorInterpreter into yaw, pitch and roll. Any change larger than 0.005
 * triggers a redraw, and dispatchDraw then enlarges the children around a pivot and shifts them in
 * proportion to roll and pitch. Callers must call registerSensor; listening stops on
 * unregisterSensor or when the view is detached. Both system managers come from the host activity
 * through Koin, so this view needs an activity context.
 */
package com.evtevia.skypicker.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.AttributeSet
import android.view.WindowManager
import android.widget.ImageSwitcher
import androidx.core.math.MathUtils
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.orbit.extensions.obtainStyledAttributes
import com.evtevia.skypicker.R
import org.koin.android.ext.android.inject
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class SensorImageSwitcher(context: Context, attributes: AttributeSet?) : ImageSwitcher(context, attributes) {

    /**
     * Shift ranges are percentages of the padded size, and sensorVertical works the same way
     * vertically. Each setter calls invalidate so that a change shows without waiting for a sensor
     * event.
     */
    var sensorHorizontal = 25
        set(value) {
            field = value
            invalidate()
        }
    var sensorVertical = 0
        set(value) {
            field = value
            invalidate()
        }
    var sensorSensitivity = 4F
        set(value) {
            field = value
            invalidate()
        }
    var sensorPivot = Pivot.CENTER
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The constant order defines the integer used by the pivot XML attribute, so reordering these
     * constants changes what existing layouts mean.
     */
    enum class Pivot {
        CENTER,
        LEFT,
        RIGHT,
        TOP,
        BOTTOM;

        companion object {
            /**
             * An index outside 0..4 throws instead of falling back to a default.
             */
            fun valueOf(index: Int) = values()[index]
        }

        /**
         * Returns the same value as ordinal; -1 is unreachable for a real constant.
         */
        fun getIndex(): Int {
            for ((index, value) in values().withIndex()) {
                if (value === this) {
                    return index
                }
            }
            return -1
        }
    }

    private val sensorManager: SensorManager by getActivity()!!.inject()
    /**
     * Resolved during construction, because sensorInterpreter is built from windowManager as a
     * field initializer.
     */
    private val windowManager: WindowManager by getActivity()!!.inject()

    /**
     * Index 1 toggles between 0 and -1 on each flip (0 becomes -1, and -1 becomes 0); dispatchDraw
     * reads it to mirror horizontal motion.
     */
    private val targetVector: FloatArray = floatArrayOf(0f, 0f, 0f, 0f)
    private val sensorListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit

        override fun onSensorChanged(event: SensorEvent) {
            // Events the interpreter rejects are ignored.
            val values = sensorInterpreter.interpretSensorEvent(event) ?: return

            // A roll beyond 0.5 flips the reference orientation instead of moving the image, so
            // the last drawn offset stays in place.
            if (abs(values[2]) > .5f) {
                // Flip vertical orientation.
                targetVector[1] = -1f - targetVector[1]
                sensorInterpreter.setTargetVector(targetVector)
            } else {
                val newYaw = values[0]
                val newPitch = values[1]
                val newRoll = values[2]

                // Register an update if values changed beyond a small threshold.
                val notEqual = { first: Float, second: Float -> abs(first - second) > .005f }
                if (notEqual(yaw, newYaw) || notEqual(pitch, newPitch) || notEqual(roll, newRoll)) {
                    yaw = newYaw
                    pitch = newPitch
                    roll = newRoll

                    // Angles are still stored when the effect is off, but no redraw is requested.
                    if (isCustomDrawNeeded()) {
                        invalidate()
                    }
                }
            }
        }
    }

    /**
     * The effect needs a positive shift on at least one axis and a positive sensitivity; otherwise
     * drawing is left unchanged.
     */
    private fun isCustomDrawNeeded(): Boolean {
        return (sensorHorizontal > 0 || sensorVertical > 0) && sensorSensitivity > 0
    }

    private var pitch = 0F
    private var roll = 0F
    private var yaw = 0F

    private val sensorInterpreter =
        SensorInterpreter(windowManager).apply {
            setTargetVector(targetVector)
            // The interpreter works at a sensitivity of 1; sensorSensitivity is applied later in
            // dispatchDraw.
            setTiltSensitivity(1F)
        }

    private val drawMatrix = Matrix()

    init {
        if (attributes != null) {
            loadAttributes(attributes)
        }
    }

    fun registerSensor() {
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        // Without a rotation-vector sensor nothing registers, and the content stays enlarged but
        // never shifts.
        if (sensor != null) {
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI)
        }
    }

    fun unregisterSensor() {
        sensorManager.unregisterListener(sensorListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterSensor()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!isCustomDrawNeeded()) {
            super.dispatchDraw(canvas)
            return
        }

        val vW = width - paddingLeft - paddingRight
        val vH = height - paddingBottom - paddingTop

        // With sensorHorizontal 25 and sensorVertical 0, the scale is 1.25. The largest shift,
        // vW·25/200 = 0.125·vW, is half of the extra 0.25·vW, so with a centered pivot the edges
        // stay covered.
        val vScale = max(sensorHorizontal, sensorVertical) / 100F + 1f

        // relatives to the dispatchDraw canvas
        var pivotX = 0F
        var pivotY = 0F
        when (sensorPivot) {
            Pivot.CENTER -> {
                pivotX = vW / 2F
                pivotY = vH / 2F
            }
            Pivot.LEFT -> {
                pivotX = paddingLeft.toFloat()
                pivotY = vH / 2F
            }
            Pivot.RIGHT -> {
                pivotX = width.toFloat() - paddingRight
                pivotY = vH / 2F
            }
            Pivot.TOP -> {
                pivotX = vW / 2F
                pivotY = paddingTop.toFloat()
            }
            Pivot.BOTTOM -> {
                pivotX = vW / 2F
                pivotY = height.toFloat() - paddingBottom
            }
        }

        val deltaXFactor = if (targetVector[1] == -1f) -1f else 1f // Correct for inverted sensor.
        // For example, a roll of 0.1 with sensitivity 4 gives 0.4. The result is clamped to [-1,
        // 1], which caps the shift at the full range.
        val deltaX = MathUtils.clamp(deltaXFactor * roll * sensorSensitivity, -1f, 1f)
        val transX = vW * (sensorHorizontal / 200F) * deltaX

        val deltaY = min(max(pitch * sensorSensitivity, -1f), 1f)
        // The sign is negated, so a positive pitch moves the content up.
        val transY = vH * (sensorVertical / 200F) * -deltaY

        drawMatrix.run {
            // The matrix is reused every frame, so it has to be cleared before the new scale and
            // translation are built.
            reset()
            postScale(vScale, vScale, pivotX, pivotY)
            postTranslate(transX, transY)
        }

        // save and restore keep the transform confined to the children's drawing.
        canvas.save()
        canvas.concat(drawMatrix)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    private fun loadAttributes(attributes: AttributeSet) {
        attributes.obtainStyledAttributes(context, R.styleable.SensorImage) {
            sensorHorizontal = it.getInteger(0, sensorHorizontal)
            sensorVertical = it.getInteger(3, sensorVertical)
            sensorSensitivity = it.getFloat(2, sensorSensitivity)
            // When the attribute is absent, the current pivot's index is used as the default, so
            // the pivot stays as it is.
            sensorPivot = Pivot.valueOf(it.getInteger(1, sensorPivot.getIndex()))
        }
    }
}
