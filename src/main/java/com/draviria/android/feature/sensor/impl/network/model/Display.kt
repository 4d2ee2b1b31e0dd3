/*
 * Holds screen size in pixels and dots per inch on each axis.
 */
package com.draviria.android.feature.sensor.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Display(
    val heightPixels: Int,
    val widthPixels: Int,
    val xdpi: Float,
    val ydpi: Float,
)
