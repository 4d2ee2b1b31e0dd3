package com.draviria.android.feature.sensor.impl.data

import android.hardware.Sensor
import android.hardware.SensorManager
import com.draviria.android.feature.sensor.impl.domain.OrientationEvent
import kotlin.time.Duration.Companion.nanoseconds
import kotlinx.coroutines.flow.Flow

/**
 * Orientation events while collected: each magnetic field reading comes with the latest
 * accelerometer reading. A device lacking one of the two sensors gives no events.
 */
class OrientationSensorDataSource(
    private val sensorManager: SensorManager,
) {

    fun getEvents(): Flow<OrientationEvent> = sensorManager.sensorEvents(
        listOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD),
    ) { event ->
        if (event.sensor.type != Sensor.TYPE_MAGNETIC_FIELD) {
            latest[event.sensor.type] = event.values.toList()
            return@sensorEvents null
        }
        val acceleration = latest[Sensor.TYPE_ACCELEROMETER] ?: return@sensorEvents null
        OrientationEvent(
            accelerationValues = acceleration,
            magneticValues = event.values.toList(),
            uptimeDuration = event.timestamp.nanoseconds,
            durationSinceLastEvent = sinceLast(event),
        )
    }
}
