/*
 * Holds optional audio-video, seat-power and Wi-Fi detail rows; isVisible is true when any one is
 * non-null.
 */
package com.draviria.android.feature.travelitinerary.ui.visual

data class AmenitiesVisual(
    val seatAudioVideo: DetailVisual? = null,
    val seatPower: DetailVisual? = null,
    val wifi: DetailVisual? = null
) {

    fun isVisible() = seatAudioVideo != null || seatPower != null || wifi != null
}
