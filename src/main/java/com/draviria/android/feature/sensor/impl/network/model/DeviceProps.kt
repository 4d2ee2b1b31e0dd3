/*
 * Holds the device property values nested under the deviceProperties key of DeviceAttributes; the
 * annotation asks Moshi to generate its JSON adapter at build time.
 */
package com.draviria.android.feature.sensor.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceProps(
    val qemu: String,
    val mountFile: String,
    val firstProp: String,
    val simState: Int,
    val gps: Boolean,
    val ethernet: Boolean,
    val touchscreen: Boolean,
    val accelerometer: Boolean,
    val nfc: Boolean,
    val wifi: Boolean,
    val gyroscope: Boolean,
    val operator: String,
)
