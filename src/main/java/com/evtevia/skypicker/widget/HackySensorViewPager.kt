/*
 * Gives a ViewPager a parallax tilt: it draws its pages slightly enlarged and shifts them as the
 * device rotates. Rotation-vector events pass through SensorInterpreter into the yaw, pitch and
 * roll fields, and a large enough change triggers a redraw. dispatchDraw then scales the pages
 * around the chosen pivot and translates them by the clamped roll and pitch. Callers start events
 * with registerSensor, and detaching from the window stops them. Changing any of the four tuning
 * properties also triggers a redraw.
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
import androidx.core.math.MathUtils
import androidx.viewpager.widget.ViewPager
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.orbit.extensions.obtainStyledAttributes
import com.evtevia.skypicker.R
import org.koin.android.ext.android.inject
import kotlin.math.max
import kotlin.math.min

class HackySensorViewPager : ViewPager {

    var sensorVertical = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Percent values: the larger of sensorHorizontal and sensorVertical sets the zoom, and each
     * one caps the shift on its own axis.
     */
    var sensorHorizontal = 25
        set(value) {
            field = value
            invalidate()
        }

    var sensorSensitivity = 4.0f
        set(value) {
            field = value
            invalidate()
        }

    var sensorPivot: Pivot = Pivot.CENTER
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Resolved lazily from the hosting activity, but first touched while sensorInterpreter is
     * built during construction. The view must therefore sit in an activity context, or the !!
     * throws.
     */
    private val sensorManager: SensorManager by getActivity()!!.inject()

    private val windowsManager: WindowManager by getActivity()!!.inject()

    /**
     * Element 1 switches between 0 and -1 on each flip. dispatchDraw reads it as the direction of
     * the horizontal shift.
     */
    private val targetVector = floatArrayOf(0f, 0f, 0f, 0f)
    private var pitch = 0f
    private var roll = 0f
    private var yaw = 0f

    /**
     * When this is false, pages draw unchanged and sensor updates cause no redraw.
     */
    private fun isCustomDrawNeeded(): Boolean {
        return (sensorHorizontal > 0 || sensorVertical > 0) && sensorSensitivity > 0
    }

    /**
     * Does nothing on devices without a rotation vector sensor, so the pages then stay static.
     */
    fun registerSensor() {
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        if (sensor != null) {
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI)
        }
    }

    fun unregisterSensor() = sensorManager.unregisterListener(sensorListener)

    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            val orientation = sensorInterpreter.interpretSensorEvent(event)
            if (orientation == null) {
                return
            }

            // Each flip sends targetVector[1] from 0 to -1 or back, and re-sends it to the
            // interpreter. The event is dropped without updating the angles.
            if (Math.abs(orientation[2]) > 0.5) { // roll
                // device turned over, mirror the target vector
                targetVector[1] = -1f - targetVector[1]
                sensorInterpreter.setTargetVector(targetVector)
                return
            }

            val yaw = orientation[0]
            val pitch = orientation[1]
            val roll = orientation[2]

            // The 0.005 threshold skips redraws for small sensor jitter.
            val changed = (Math.abs(this@HackySensorViewPager.yaw - yaw) > 0.005f
                    || Math.abs(this@HackySensorViewPager.pitch - pitch) > 0.005f
                    || Math.abs(this@HackySensorViewPager.roll - roll) > 0.005f)
            if (changed) {
                this@HackySensorViewPager.yaw = yaw
                this@HackySensorViewPager.pitch = pitch
                this@HackySensorViewPager.roll = roll
                if (isCustomDrawNeeded()) {
                    invalidate()
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
    }

    private val sensorInterpreter = SensorInterpreter(windowsManager).apply {
        setTargetVector(targetVector)
        setTiltSensitivity(1f)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            loadAttributes(attrs)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterSensor()
    }

    private val drawMatrix = Matrix()

    override fun dispatchDraw(canvas: Canvas) {
        if (!isCustomDrawNeeded()) {
            super.dispatchDraw(canvas)
        } else {
            // These locals shadow the view size with the padded content size. The RIGHT and BOTTOM
            // pivots use the full view size through this@ so they land on the padded edge.
            val width = width - paddingLeft - paddingRight
            val height = height - paddingBottom - paddingTop
            // Example: horizontal 25 and vertical 0 give a scale of 1.25.
            val scale = (max(sensorHorizontal, sensorVertical) / 100.0f) + 1.0f

            val pivotX: Float
            val pivotY: Float
            when(sensorPivot) {
                Pivot.LEFT -> {
                    pivotX = paddingLeft.toFloat()
                    pivotY = height / 2.0f
                }
                Pivot.RIGHT -> {
                    pivotX = this@HackySensorViewPager.width.toFloat() - paddingRight
                    pivotY = height / 2.0f
                }
                Pivot.TOP -> {
                    pivotX = width / 2.0f
                    pivotY = paddingTop.toFloat()
                }
                Pivot.BOTTOM -> {
                    pivotX = width / 2.0f
                    pivotY = this@HackySensorViewPager.height.toFloat() - paddingBottom
                }
                else -> {
                    pivotX = width / 2.0f
                    pivotY = height / 2.0f
                }
            }

            val right = targetVector[1] != -1f
            var roll = roll * sensorSensitivity * (if (right) 1 else -1)
            roll = MathUtils.clamp(roll, -1.0f, 1.0f)
            // Dividing by 200 limits the shift to half the extra size added by the zoom. With the
            // CENTER pivot, the content edge never comes into view. Example: width 1000,
            // horizontal 25, roll 0.1 and sensitivity 4 give 0.4 × 1000 × 0.125 = 50 px.
            val rollPx = roll * width.toFloat() * (sensorHorizontal / 200.0f)

            var pitch = pitch * sensorSensitivity
            pitch = min(max(pitch, -1.0f), 1.0f)
            // The sign is inverted, so tilting forward moves the content up.
            val pitchPx = -pitch * height.toFloat() * (sensorVertical / 200.0f)


            with(drawMatrix) {
                reset()
                // Scaling is applied before translation, so the pixel offsets are not scaled.
                postScale(scale, scale, pivotX, pivotY)
                postTranslate(rollPx, pitchPx)
            }

            // save and restore keep the matrix from affecting anything drawn after the children.
            canvas.save()
            canvas.concat(drawMatrix)
            super.dispatchDraw(canvas)
            canvas.restore()
        }
    }

    private fun loadAttributes(attrs: AttributeSet) {
        attrs.obtainStyledAttributes(context, R.styleable.SensorImage) {
            sensorHorizontal = it.getInteger(R.styleable.SensorImage_sensorHorizontal, sensorHorizontal)
            sensorVertical = it.getInteger(R.styleable.SensorImage_sensorVertical, sensorVertical)
            sensorSensitivity = it.getFloat(R.styleable.SensorImage_sensorSensitivity, sensorSensitivity)
            // The pivot attribute is stored as the enum's position. An integer outside 0 to 4
            // throws from Pivot.valueOf.
            sensorPivot = Pivot.valueOf(it.getInteger(R.styleable.SensorImage_sensorPivot, sensorPivot.index))
        }
    }

    enum class Pivot {
        CENTER,
        LEFT,
        RIGHT,
        TOP,
        BOTTOM;

        /**
         * Equal to the enum's ordinal, and the reverse of valueOf(index).
         */
        val index get() = values().indexOfFirst { it == this }

        companion object {
            fun valueOf(index: Int) = Pivot.values()[index]
        }
    }
}
