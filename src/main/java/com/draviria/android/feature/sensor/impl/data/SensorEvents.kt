package com.draviria.android.feature.sensor.impl.data

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Listens to the sensors of [types] while collected; [toValue] turns each reading into at most one
 * value, given the time since the reading of the previous value. A device lacking one of the
 * sensors gives no values. Each collection keeps its own state.
 */
internal fun <T : Any> SensorManager.sensorEvents(
    types: List<Int>,
    toValue: ReadingState.(SensorEvent) -> T?,
): Flow<T> = flow {
    val state = ReadingState()
    emitAll(callbackFlow {
        val sensors = types.map { getDefaultSensor(it) }
        if (sensors.any { it == null }) {
            close()
            return@callbackFlow
        }
        val listener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                state.toValue(event)?.let { trySend(it) }
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) = Unit
        }
        sensors.forEach { registerListener(listener, it, SensorManager.SENSOR_DELAY_GAME) }
        awaitClose { unregisterListener(listener) }
    })
}

/**
 * The latest readings of the helper sensors, and the time of the last value given.
 */
internal class ReadingState {
    val latest = mutableMapOf<Int, List<Float>>()
    private var lastTimestamp: Long? = null

    /** Time since the previous value (zero for the first), marking [event] as the latest value. */
    fun sinceLast(event: SensorEvent): Duration {
        val since = lastTimestamp?.let { (event.timestamp - it).nanoseconds } ?: Duration.ZERO
        lastTimestamp = event.timestamp
        return since
    }
}
