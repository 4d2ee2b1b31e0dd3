/*
 * Builds a flight view-content log event: the constructor holds the trip's dates, airports and
 * passenger counts, getCustomName names the event per sender, and getBundle packs every field into
 * an Android Bundle. Each date is turned into a string with the formatter from
 * FacebookEvent.getDateFormat().
 */
package com.evtevia.skypicker.logging.event.model

import android.os.Bundle
import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.sender.FacebookEvent
import com.draviria.android.feature.tracking.sender.base.SenderType
import java.util.Date

data class FacebookViewContent(
        private val contentId: String,
        private val departingDepartureDate: Date,
        private val returningDepartureDate: Date?,
        private val departingArrivalDate: Date,
        private val returningArrivalDate: Date?,
        private val originAirport: String,
        private val destinationAirport: String,
        private val numberOfAdults: Int,
        private val numberOfChildren: Int,
        private val numberOfInfants: Int
) : BaseLogEvent() {

    /**
     * This is a body property rather than a constructor parameter, so it is fixed for every
     * instance and is left out of the data class's equals, hashCode, toString and copy.
     */
    private val contentType = "flight"

    /**
     * Only the Facebook sender gets a custom name. Every other sender gets none (""), not the base
     * class name.
     */
    override fun getCustomName(senderType: SenderType) = when(senderType) {
        SenderType.FACEBOOK -> "fb_mobile_content_view"
        else -> ""
    }

    override fun getBundle(): Bundle = Bundle().apply {
        putString("fb_content_id", contentId)
        putString("fb_content_type", contentType)
        putString("fb_departing_departure_date", FacebookEvent.getDateFormat().format(departingDepartureDate))
        // When a return-leg date is null, its key is left out of the bundle entirely rather than
        // stored as null.
        if (returningDepartureDate != null) {
            putString("fb_returning_departure_date", FacebookEvent.getDateFormat().format(returningDepartureDate))
        }
        putString("fb_departing_arrival_date", FacebookEvent.getDateFormat().format(departingArrivalDate))
        if (returningArrivalDate != null) {
            putString("fb_returning_arrival_date", FacebookEvent.getDateFormat().format(returningArrivalDate))
        }
        putString("fb_origin_airport", originAirport)
        putString("fb_destination_airport", destinationAirport)
        // Passenger counts go in as ints, unlike every other value, which is a string.
        putInt("fb_num_adults", numberOfAdults)
        putInt("fb_num_children", numberOfChildren)
        putInt("fb_num_infants", numberOfInfants)
    }
}
