/*
 * Carrier header data: name with its visibility flag, logo sources, transport icon.
 */
package com.draviria.android.feature.travelitinerary.ui.visual

data class CarrierVisual(
    val iconId: Int?,
    val iconUrl: String?,
    val isNameVisible: Boolean,
    val name: String,
    val transportIconId: Int
)
