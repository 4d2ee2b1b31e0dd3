package com.draviria.android.feature.sensor.impl.data

import android.hardware.Sensor
import android.hardware.SensorManager
import com.draviria.android.feature.sensor.impl.domain.MotionEvent
import kotlin.time.Duration.Companion.nanoseconds
import kotlinx.coroutines.flow.Flow

/**
 * Motion events while collected: each accelerometer reading (acceleration with gravity, the
 * expected acceleration) comes with the latest linear acceleration and gyroscope readings. A
 * device lacking one of the three sensors gives no events.
 */
class MotionSensorDataSource(
    private val sensorManager: SensorManager,
) {

    fun getEvents(): Flow<MotionEvent> = sensorManager.sensorEvents(
        listOf(Sensor.TYPE_LINEAR_ACCELERATION, Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE),
    ) { event ->
        if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) {
            latest[event.sensor.type] = event.values.toList()
            return@sensorEvents null
        }
        val acceleration = latest[Sensor.TYPE_LINEAR_ACCELERATION] ?: return@sensorEvents null
        val gyroscope = latest[Sensor.TYPE_GYROSCOPE] ?: return@sensorEvents null
        MotionEvent(
            accelerationValues = acceleration,
            expectedAccelerationValues = event.values.toList(),
            gyroscopeValues = gyroscope,
            uptimeDuration = event.timestamp.nanoseconds,
            durationSinceLastEvent = sinceLast(event),
        )
    }
}
