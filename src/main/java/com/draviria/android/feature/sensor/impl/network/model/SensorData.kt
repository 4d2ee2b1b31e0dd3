/*
 * Groups the motion and orientation event lists into one Moshi JSON object; neither list may be
 * null.
 */
package com.draviria.android.feature.sensor.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SensorData(
    val motionEvents: List<MotionEventParameter>,
    val orientationEvents: List<OrientationEventParameter>
)
