/*
 * Describes a flight search event for Facebook, built from plain constructor values rather than
 * shared property objects. Because it is a data class, equality, hashing, toString and copy use
 * all ten constructor parameters. getBundle writes them under fb_-prefixed keys, with dates
 * formatted through FacebookEvent.getDateFormat(), and getCustomName names the event only for the
 * FACEBOOK sender.
 */
package com.evtevia.skypicker.logging.event.model

import android.os.Bundle
import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.sender.FacebookEvent
import com.draviria.android.feature.tracking.sender.base.SenderType
import java.util.Date

data class FacebookSearch(private val contentId: String,
                          private val departingDepartureDate: Date,
                          private val returningDepartureDate: Date?,
                          private val departingArrivalDate: Date,
                          private val returningArrivalDate: Date?,
                          private val originAirport: String,
                          private val destinationAirport: String,
                          private val numberOfAdults: Int,
                          private val numberOfChildren: Int,
                          private val numberOfInfants: Int) : BaseLogEvent() {
    /**
     * Declared in the body, so it is left out of the generated equals, hashCode, toString and
     * copy.
     */
    private val contentType = "flight"

    /**
     * Any sender other than FACEBOOK gets an empty name.
     */
    override fun getCustomName(senderType: SenderType): String {
        return when (senderType) {
            SenderType.FACEBOOK -> "fb_mobile_search"
            else -> ""
        }
    }

    override fun getBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("fb_content_id", contentId)
        bundle.putString("fb_content_type", contentType)
        bundle.putString("fb_departing_departure_date", FacebookEvent.getDateFormat()
                .format(departingDepartureDate))
        // Null returning dates leave their keys out of the bundle; the departing dates are
        // non-null by type and are formatted unconditionally.
        if (returningDepartureDate != null) {
            bundle.putString("fb_returning_departure_date", FacebookEvent.getDateFormat()
                    .format(returningDepartureDate))
        }
        bundle.putString("fb_departing_arrival_date", FacebookEvent.getDateFormat()
                .format(departingArrivalDate))
        if (returningArrivalDate != null) {
            bundle.putString("fb_returning_arrival_date", FacebookEvent.getDateFormat()
                    .format(returningArrivalDate))
        }
        bundle.putString("fb_origin_airport", originAirport)
        bundle.putString("fb_destination_airport", destinationAirport)
        // Counts are written as ints, with no range check.
        bundle.putInt("fb_num_adults", numberOfAdults)
        bundle.putInt("fb_num_children", numberOfChildren)
        bundle.putInt("fb_num_infants", numberOfInfants)
        return bundle
    }
}
