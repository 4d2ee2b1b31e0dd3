/*
 * Describes a completed flight purchase for the Facebook sender. Like the checkout event, it
 * copies trip and passenger data out of TripProperties and SearchProperties at construction and
 * packs them into a Bundle, adding the currency. The amount travels separately as valueToSum. It
 * does not override getCustomName, and its Facebook event is built by
 * FacebookEvent.createPurchaseEvent instead.
 */
package com.draviria.android.feature.tracking.event.model

import android.os.Bundle
import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.sender.FacebookEvent

class FacebookPurchase(
    val contentId: String,
    val currency: String,
    val valueToSum: Double,
    tripProperties: TripProperties,
    searchProperties: SearchProperties,
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties) {
    private val departingDepartureDate = tripProperties.departingDepartureDate
    private val departingArrivalDate = tripProperties.departingArrivalDate
    private val returningDepartureDate = tripProperties.returningDepartureDate
    private val returningArrivalDate = tripProperties.returningArrivalDate
    private val originAirport = tripProperties.originAirport
    private val destinationAirport = tripProperties.destinationAirport
    private val numberOfAdults = searchProperties.numberOfAdults
    private val numberOfChildren = searchProperties.numberOfChildren
    private val numberOfInfants = searchProperties.numberOfInfants

    /**
     * Ignores both the category and name arguments and returns exactly one event, made from a
     * fresh getBundle() result and valueToSum.
     */
    override fun toFacebookEvent(eventCategory: String, eventName: String): List<FacebookEvent> {
        return listOf(FacebookEvent.createPurchaseEvent(getBundle(), valueToSum))
    }

    /**
     * Same keys as the checkout bundle, plus fb_currency taken straight from the constructor.
     */
    override fun getBundle() = Bundle().apply {
        putString("fb_content_id", contentId)
        putString("fb_content_type", "flight")
        putString("fb_currency", currency)
        putString("fb_departing_departure_date", FacebookEvent.DATE_FORMAT.format(departingDepartureDate))
        putString("fb_departing_arrival_date", FacebookEvent.DATE_FORMAT.format(departingArrivalDate))
        // Return-leg dates are optional: a null date leaves its key out of the bundle.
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
