/*
 * Holds a version string that takes a fixed default when omitted.
 */
package com.draviria.android.feature.sensor.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Metadata(val version: String = "1.4.0")
