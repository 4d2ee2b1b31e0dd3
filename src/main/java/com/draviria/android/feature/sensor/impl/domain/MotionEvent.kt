/*
 * One motion sample: acceleration, expected acceleration and gyroscope readings, with its uptime
 * and gap since the previous sample.
 */
package com.draviria.android.feature.sensor.impl.domain

import kotlin.time.Duration

data class MotionEvent(
    val accelerationValues: List<Float>,
    val expectedAccelerationValues: List<Float>,
    val gyroscopeValues: List<Float>,
    val uptimeDuration: Duration,
    val durationSinceLastEvent: Duration,
)
