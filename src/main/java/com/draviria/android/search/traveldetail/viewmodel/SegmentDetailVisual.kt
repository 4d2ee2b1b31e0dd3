/*
 * Holds the display-ready values for one travel segment: departure, carrier, optional detail rows
 * and arrival. Almost every field defaults to an empty string, false or null.
 */
package com.draviria.android.search.traveldetail.viewmodel

import com.draviria.android.search.travelform.viewmodel.CarrierType
import com.draviria.mobile.util.model.JsonObject

/**
 * Only carrierIconUrl has no default, so every construction must supply it. Because amenities is a
 * var, reassigning it changes equals and hashCode.
 */
data class SegmentDetailVisual(
    val departureDate: String = "",
    val departureNextDateWarning: String = "",
    val departureCity: String = "",
    val departurePlace: String = "",
    val departureTime: String = "",
    val hasPriorityBoarding: Boolean = false,
    val carrierName: String = "",
    val carrierType: CarrierType = CarrierType.PLANE,
    val carrierIconUrl: String,
    val cabinClass: String = "",
    val flightNumberInfo: DetailInfoVisual? = null,
    val operatingAirlineInfo: DetailAsyncInfoVisual? = null,
    val duration: String = "",
    val departureTerminalInfo: DetailInfoVisual? = null,
    val departureGateInfo: DetailInfoVisual? = null,
    val arrivalTerminalInfo: DetailInfoVisual? = null,
    val arrivalGateInfo: DetailInfoVisual? = null,
    val isGroundTransfer: Boolean = false,
    val arrivalDate: String = "",
    val arrivalNextDateWarning: String = "",
    val arrivalCity: String = "",
    val arrivalPlace: String = "",
    val arrivalTime: String = "",
    val isHidden: Boolean = false,
    var amenities: SegmentAmenitiesVisual = SegmentAmenitiesVisual(),
) : JsonObject() {
    /**
     * This is declared outside the constructor, so equals, hashCode and toString ignore it, and
     * copy() resets it to false.
     */
    var isExpanded: Boolean = false
}
