/*
 * Shifts and enlarges the image drawn by an image view according to device rotation from the
 * rotation-vector sensor. Each sensor event goes through SensorInterpreter, whose returned values
 * are stored as yaw, pitch and roll. The view redraws only when one of them moves by more than
 * 0.005. onDraw then scales the content around the chosen pivot and translates it by the clamped
 * roll and pitch. Updates start only after registerSensor and stop on detach. The second element
 * of targetVector is shared by the listener, the interpreter and onDraw as the face-down flag.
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
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.math.MathUtils
import com.draviria.android.architecture.extension.getActivity
import com.draviria.android.orbit.extensions.obtainStyledAttributes
import com.evtevia.skypicker.R
import org.koin.android.ext.android.inject
import kotlin.math.abs
import kotlin.math.max

class SensorImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * index is the position in values(), and valueOf(Int) reads that array back, so any integer
     * outside 0..4 throws ArrayIndexOutOfBoundsException.
     */
    enum class Pivot {
        CENTER,
        LEFT,
        RIGHT,
        TOP,
        BOTTOM;

        val index: Int
            get() = values().indexOf(this)

        companion object {

            fun valueOf(value: Int): Pivot = values()[value]
        }
    }

    /**
     * Both managers are resolved from the host activity, so the view's context must lead to an
     * activity. The init block reads windowManager, which forces the lookup during construction.
     */
    private val sensorManager: SensorManager by getActivity()!!.inject()
    private val windowManager: WindowManager by getActivity()!!.inject()

    private val sensorInterpreter: SensorInterpreter
    /**
     * Flipping toggles element 1 between 0 and -1, because -1 - 0 = -1 and -1 - (-1) = 0.
     */
    private val targetVector = floatArrayOf(0f, 0f, 0f, 0f)

    private var yaw = 0f
    private var pitch = 0f
    private var roll = 0f

    private val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            sensorInterpreter.interpretSensorEvent(event)?.let { values ->
                // A strong roll means the device was flipped over, so mirror the target vector
                if (abs(values[2]) > 0.5f) {
                    targetVector[1] = -1f - targetVector[1]
                    sensorInterpreter.setTargetVector(targetVector)
                } else {
                    val yaw = values[0]
                    val pitch = values[1]
                    val roll = values[2]
                    // The 0.005 threshold keeps small sensor jitter from triggering redraws.
                    if ((abs(this@SensorImageView.yaw - yaw) > 0.005f) ||
                        (abs(this@SensorImageView.pitch - pitch) > 0.005f) ||
                        (abs(this@SensorImageView.roll - roll) > 0.005f)
                    ) {
                        this@SensorImageView.yaw = yaw
                        this@SensorImageView.pitch = pitch
                        this@SensorImageView.roll = roll
                        // When no shift is configured, onDraw draws the image unchanged, so a
                        // redraw would gain nothing.
                        if (isCustomDrawNeeded()) {
                            invalidate()
                        }
                    }
                }
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }
    }

    private val drawMatrix = Matrix()

    /**
     * Value in percents 0...100.
     */
    var sensorHorizontal = 25
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Value in percents 0...100.
     */
    var sensorVertical = 0
        set(value) {
            field = value
            invalidate()
        }

    var sensorSensitivity = 4f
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
     * Property initializers above this block have already run, so the setters called from
     * loadAttributes operate on initialized state.
     */
    init {
        sensorInterpreter = SensorInterpreter(windowManager).apply {
            setTargetVector(targetVector)
            setTiltSensitivity(1f)
        }
        attrs?.run { loadAttributes(this) }
    }

    private fun isCustomDrawNeeded(): Boolean =
        (sensorHorizontal > 0 || sensorVertical > 0) && sensorSensitivity > 0

    /**
     * Devices without a rotation-vector sensor get no listener, and the image then keeps its
     * unshifted position.
     */
    fun registerSensor() {
        sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)?.apply {
            sensorManager.registerListener(sensorListener,
                this,
                SensorManager.SENSOR_DELAY_UI)
        }
    }

    fun unregisterSensor() {
        sensorManager.unregisterListener(sensorListener)
    }

    /**
     * Unregistering here stops a detached view from keeping sensor callbacks alive.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterSensor()
    }

    override fun onDraw(canvas: Canvas) {
        if (!isCustomDrawNeeded()) {
            super.onDraw(canvas)
            return
        }
        val width = width - paddingLeft - paddingRight
        val height = height - paddingBottom - paddingTop

        // XXX: for the sake of simplicity just create scale factor based on MAX(H, V)
        val scale = (max(sensorHorizontal, sensorVertical) / 100f) + 1f

        val pivotX: Float
        val pivotY: Float
        when (sensorPivot) {
            Pivot.CENTER -> {
                pivotX = width / 2f
                pivotY = height / 2f
            }
            Pivot.LEFT -> {
                pivotX = paddingLeft.toFloat()
                pivotY = height / 2f
            }
            Pivot.RIGHT -> {
                pivotX = (this.width - paddingRight).toFloat()
                pivotY = height / 2f
            }
            Pivot.TOP -> {
                pivotX = width / 2f
                pivotY = paddingTop.toFloat()
            }
            Pivot.BOTTOM -> {
                pivotX = width / 2f
                pivotY = (this.height - paddingBottom).toFloat()
            }
        }

        // An exact comparison works here because the listener only ever stores 0 or -1 in this
        // slot.
        val isFaceDown = targetVector[1] == -1f
        // Roll times sensitivity is clamped to [-1, 1] and mirrored when face down. For example,
        // roll 0.1 with sensitivity 4 gives 0.4, and with width 1000 and horizontal 25 that
        // becomes 0.4 * 1000 * 0.125 = 50 px.
        val dx = MathUtils.clamp(
            (if (isFaceDown) -1f else 1f) * roll * sensorSensitivity,
            -1f,
            1f
        ) * width * (sensorHorizontal / 200f)
        // The sign is inverted so positive pitch moves the image up, and the shift is capped at
        // height * vertical / 200.
        val dy =
            -1f * MathUtils.clamp(pitch * sensorSensitivity, -1f, 1f) * height * (sensorVertical / 200f)

        drawMatrix.apply {
            // Resetting stops transforms from accumulating across frames. Because the translation
            // is applied after the scale, dx and dy stay in unscaled view pixels.
            reset()
            postScale(scale, scale, pivotX, pivotY)
            postTranslate(dx, dy)
        }

        canvas.run {
            // save and restore keep the matrix from affecting anything drawn on this canvas
            // afterwards.
            save()
            concat(drawMatrix)
            super.onDraw(canvas)
            restore()
        }
    }

    /**
     * Each attribute falls back to the current property value, and every assignment goes through a
     * setter that calls invalidate.
     */
    private fun loadAttributes(attrs: AttributeSet) {
        attrs.obtainStyledAttributes(context, R.styleable.SensorImage) {
            sensorHorizontal = it.getInteger(R.styleable.SensorImage_sensorHorizontal, sensorHorizontal)
            sensorVertical = it.getInteger(R.styleable.SensorImage_sensorVertical, sensorVertical)
            sensorSensitivity =
                    it.getFloat(R.styleable.SensorImage_sensorSensitivity, sensorSensitivity)
            sensorPivot = Pivot.valueOf(it.getInteger(R.styleable.SensorImage_sensorPivot,
                sensorPivot.index))
        }
    }

}
