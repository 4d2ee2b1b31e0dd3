/*
 * Describes a flight checkout-start event for Facebook by flattening trip and search details into
 * a Bundle. The constructor reads dates, airports and passenger counts out of TripProperties and
 * SearchProperties once. getBundle then formats every date through FacebookEvent.getDateFormat()
 * and writes fb_-prefixed keys, while getCustomName supplies the event name.
 */
package com.evtevia.skypicker.logging.event.model

import android.os.Bundle
import com.draviria.android.feature.tracking.event.model.TripProperties
import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.evtevia.skypicker.logging.event.sender.FacebookEvent
import com.draviria.android.feature.tracking.sender.base.SenderType

class FacebookInitiateCheckout(val contentId: String,
                               tripProperties: TripProperties,
                               searchProperties: SearchProperties,
                               commonProperties: CommonProperties): BaseBookingLogEvent(commonProperties) {
    /**
     * Same value for every instance; it is written out as fb_content_type.
     */
    private val contentType = "flight"
    /**
     * Read at construction, so getBundle reports what TripProperties held at that moment; only the
     * returning dates are treated as optional.
     */
    private val departingDepartureDate = tripProperties.departingDepartureDate
    private val returningDepartureDate = tripProperties.returningDepartureDate
    private val departingArrivalDate = tripProperties.departingArrivalDate
    private val returningArrivalDate = tripProperties.returningArrivalDate
    private val originAirport = tripProperties.originAirport
    private val destinationAirport = tripProperties.destinationAirport
    private val numberOfAdults = searchProperties.numberOfAdults
    private val numberOfChildren = searchProperties.numberOfChildren
    private val numberOfInfants = searchProperties.numberOfInfants

    /**
     * Only the FACEBOOK sender gets a name; every other sender gets none ("").
     */
    override fun getCustomName(senderType: SenderType): String {
        return when (senderType) {
            SenderType.FACEBOOK -> "fb_mobile_initiated_checkout"
            else -> ""
        }
    }

    override fun getBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("fb_content_id", contentId)
        bundle.putString("fb_content_type", contentType)
        // Departing dates are formatted with no null check, so both must be present.
        bundle.putString("fb_departing_departure_date",
                FacebookEvent.getDateFormat().format(departingDepartureDate))
        // When there is no returning date, the key is left out of the bundle rather than written
        // empty, so readers must treat it as optional.
        if (returningDepartureDate != null) {
            bundle.putString("fb_returning_departure_date",
                    FacebookEvent.getDateFormat().format(returningDepartureDate))
        }
        bundle.putString("fb_departing_arrival_date",
                FacebookEvent.getDateFormat().format(departingArrivalDate))
        if (returningArrivalDate != null) {
            bundle.putString("fb_returning_arrival_date",
                    FacebookEvent.getDateFormat().format(returningArrivalDate))
        }
        bundle.putString("fb_origin_airport", originAirport)
        bundle.putString("fb_destination_airport", destinationAirport)
        // Passenger counts are stored as ints; every other value in this bundle is a string.
        bundle.putInt("fb_num_adults", numberOfAdults)
        bundle.putInt("fb_num_children", numberOfChildren)
        bundle.putInt("fb_num_infants", numberOfInfants)
        return bundle
    }
}
