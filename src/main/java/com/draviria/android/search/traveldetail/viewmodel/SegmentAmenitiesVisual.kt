/*
 * Holds six optional seat and wifi entries for one travel segment, each left null when absent.
 */
package com.draviria.android.search.traveldetail.viewmodel

import com.draviria.mobile.util.model.JsonObject

data class SegmentAmenitiesVisual(
    val seatPitch: DetailInfoVisual? = null,
    val seatWidth: DetailInfoVisual? = null,
    val seatRecline: DetailInfoVisual? = null,
    val seatAudioVideo: DetailInfoVisual? = null,
    val seatPower: DetailInfoVisual? = null,
    val wifi: DetailInfoVisual? = null
) : JsonObject() {

    /**
     * True only when all six entries are null, so setting just one of them, such as wifi, makes it
     * false.
     */
    val isEmpty: Boolean
        get() = seatPitch == null && seatWidth == null && seatRecline == null && seatAudioVideo == null &&
                seatPower == null && wifi == null
}
