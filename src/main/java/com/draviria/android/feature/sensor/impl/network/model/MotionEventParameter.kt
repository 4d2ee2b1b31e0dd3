/*
 * Carries one motion event as a Moshi JSON object: three non-null float lists and two long
 * millisecond counts.
 */
package com.draviria.android.feature.sensor.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MotionEventParameter(
    val accelerationValues: List<Float>,
    val gyroscopeValues: List<Float>,
    val probabilisticAccelerationValues: List<Float>,
    val uptimeMillis: Long,
    val durationSinceLastEventMillis: Long
)
