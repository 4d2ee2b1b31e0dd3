/*
 * Describes a viewed flight for the Facebook sender, taking the dates, airports and passenger
 * counts directly as constructor values instead of through TripProperties. getCustomName names it
 * fb_mobile_content_view for Facebook only. getBundle turns the fields into the same fb_-prefixed
 * keys that the checkout and purchase events use.
 */
package com.draviria.android.feature.tracking.event.model

import android.os.Bundle
import com.draviria.android.feature.tracking.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.sender.FacebookEvent
import com.draviria.android.feature.tracking.sender.base.SenderType
import java.util.Date

/**
 * As a data class, equals, hashCode, toString and copy are generated from all ten constructor
 * values, so two views of the same flight and passengers compare equal.
 */
data class FacebookViewedContent(
    private val contentId: String,
    private val departingDepartureDate: Date,
    private val departingArrivalDate: Date,
    private val returningDepartureDate: Date?,
    private val returningArrivalDate: Date?,
    private val originAirport: String,
    private val destinationAirport: String,
    private val numberOfAdults: Int,
    private val numberOfChildren: Int,
    private val numberOfInfants: Int
) : BaseLogEvent() {
    override fun getCustomName(senderType: SenderType): String {
        return when (senderType) {
            SenderType.FACEBOOK -> "fb_mobile_content_view"
            else -> super.getCustomName(senderType)
        }
    }

    override fun getBundle(): Bundle {
        return Bundle().apply {
            putString("fb_content_id", contentId)
            putString("fb_content_type", "flight")
            putString("fb_departing_departure_date", FacebookEvent.DATE_FORMAT.format(departingDepartureDate))
            putString("fb_departing_arrival_date", FacebookEvent.DATE_FORMAT.format(departingArrivalDate))
            // Only the return-leg dates may be null; when one is null, its key is left out instead
            // of being written.
            if (returningDepartureDate != null)
                putString("fb_returning_departure_date", FacebookEvent.DATE_FORMAT.format(returningDepartureDate))
            if (returningArrivalDate != null)
                putString("fb_returning_arrival_date", FacebookEvent.DATE_FORMAT.format(returningArrivalDate))
            putString("fb_origin_airport", originAirport)
            putString("fb_destination_airport", destinationAirport)
            putInt("fb_num_adults", numberOfAdults)
            putInt("fb_num_children", numberOfChildren)
            putInt("fb_num_infants", numberOfInfants)
        }
    }
}
