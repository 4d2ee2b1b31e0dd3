/*
 * Holds display-ready data for one itinerary segment, mostly as preformatted strings, with each
 * endpoint described by a nested Point.
 */
package com.draviria.android.feature.travelitinerary.ui.visual

import kotlin.time.Duration

data class SegmentVisual(
    val amenities: AmenitiesVisual,
    val arrival: Point,
    val cabinClass: String,
    val carrier: CarrierVisual,
    val departure: Point,
    val duration: String,
    val flightNumber: DetailVisual?,
    private val hasPriorityBoarding: Boolean,
    private val isGroundTransfer: Boolean,
    val isHidden: Boolean,
    val operatingCarrier: DetailVisual?,
    val ticketsNumbers: TicketsNumbersVisual
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy starts collapsed.
     */
    var isExpanded: Boolean = false

    data class Point(
        val city: String,
        val date: String,
        val gateInfo: DetailVisual?,
        val isNextDateWarningVisible: Boolean,
        val nextDateWarning: String,
        val place: String,
        val hasDifferentPlaceWarning: Boolean,
        val terminalInfo: DetailVisual?,
        val time: String,
        private val delay: Duration?
    ) {
        /**
         * A missing delay reads as 0; partial minutes are dropped, so a 90-second delay gives 1.
         */
        val delayInMinutes: Long
            get() = delay?.inWholeMinutes ?: 0L
    }
}
