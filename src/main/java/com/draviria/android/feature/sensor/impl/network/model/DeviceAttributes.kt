/*
 * Groups one device report for JSON; Moshi generates its adapter, and a payload without metadata
 * falls back to a fresh Metadata().
 */
package com.draviria.android.feature.sensor.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceAttributes(
    val display: Display,
    val language: String,
    val accelerometerRotation: Int,
    val build: BuildData,
    val deviceProperties: DeviceProps,
    val networkId: String,
    val metadata: Metadata = Metadata(),
)
