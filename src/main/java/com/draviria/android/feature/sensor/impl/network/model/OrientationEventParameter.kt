/*
 * Carries one orientation event as a Moshi JSON object: two float lists and two millisecond
 * counts.
 */
package com.draviria.android.feature.sensor.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class OrientationEventParameter(
    val accelerationValues: List<Float>,
    val magneticValues: List<Float>,
    val uptimeMillis: Long,
    val durationSinceLastEventMillis: Long
)
