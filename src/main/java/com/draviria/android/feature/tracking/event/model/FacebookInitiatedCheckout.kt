/*
 * Describes the start of a flight checkout for the Facebook sender. The constructor copies the
 * trip's dates and airports and the passenger counts out of TripProperties and SearchProperties
 * into private fields. getCustomName gives Facebook the name fb_mobile_initiated_checkout, and
 * getBundle packs those fields with the content id under fb_-prefixed keys. Other senders fall
 * back to the inherited name.
 */
package com.draviria.android.feature.tracking.event.model

import android.os.Bundle
import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.sender.FacebookEvent
import com.draviria.android.feature.tracking.sender.base.SenderType

class FacebookInitiatedCheckout(
        private val contentId: String,
        tripProperties: TripProperties,
        searchProperties: SearchProperties,
        commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties) {
    /**
     * Each value is read once, when the event is built; the properties objects themselves are not
     * kept by the event.
     */
    private val departingDepartureDate = tripProperties.departingDepartureDate
    private val departingArrivalDate = tripProperties.departingArrivalDate
    private val returningDepartureDate = tripProperties.returningDepartureDate
    private val returningArrivalDate = tripProperties.returningArrivalDate
    private val originAirport = tripProperties.originAirport
    private val destinationAirport = tripProperties.destinationAirport
    private val numberOfAdults = searchProperties.numberOfAdults
    private val numberOfChildren = searchProperties.numberOfChildren
    private val numberOfInfants = searchProperties.numberOfInfants

    override fun getCustomName(senderType: SenderType): String {
        return when (senderType) {
            SenderType.FACEBOOK -> "fb_mobile_initiated_checkout"
            else -> super.getCustomName(senderType)
        }
    }

    /**
     * Builds a new Bundle on each call; fb_content_type is always flight, and the passenger counts
     * go in as ints.
     */
    override fun getBundle(): Bundle = Bundle().apply {
        putString("fb_content_id", contentId)
        putString("fb_content_type", "flight")
        putString("fb_departing_departure_date", FacebookEvent.DATE_FORMAT.format(departingDepartureDate))
        putString("fb_departing_arrival_date", FacebookEvent.DATE_FORMAT.format(departingArrivalDate))
        // The return-leg keys are added only when their date is non-null, so a bundle without a
        // return leg lacks those keys instead of holding null.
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
