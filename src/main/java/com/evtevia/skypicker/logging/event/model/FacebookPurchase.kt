/*
 * Describes a completed flight purchase for Facebook, carrying the same trip and passenger fields
 * as the checkout-start event plus currency and amount. toFacebookEvent hands valueToSum and the
 * getBundle output to FacebookEvent.getPurchaseEvent, which builds the single event sent. Unlike
 * the add-to-cart, checkout and search events, this class does not override getCustomName.
 */
package com.evtevia.skypicker.logging.event.model

import android.os.Bundle
import com.draviria.android.feature.tracking.event.model.TripProperties
import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.evtevia.skypicker.logging.event.sender.FacebookEvent

class FacebookPurchase(val contentId: String,
                       tripProperties: TripProperties,
                       searchProperties: SearchProperties,
                       val fbCurrency: String,
                       val valueToSum: Double,
                       commonProperties: CommonProperties): BaseBookingLogEvent(commonProperties) {
    private val contentType = "flight"
    /**
     * Copied from TripProperties at construction; getBundle null-checks only the returning dates.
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
     * Ignores both parameters and always returns a one-element list.
     */
    override fun toFacebookEvent(eventCategory: String, eventName: String): List<FacebookEvent>
            = listOf(FacebookEvent.getPurchaseEvent(valueToSum, getBundle()))

    override fun getBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("fb_content_id", contentId)
        bundle.putString("fb_content_type", contentType)
        bundle.putString("fb_departing_departure_date",
                FacebookEvent.getDateFormat().format(departingDepartureDate))
        // A missing returning date omits its key instead of writing an empty value.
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
        bundle.putInt("fb_num_adults", numberOfAdults)
        bundle.putInt("fb_num_children", numberOfChildren)
        bundle.putInt("fb_num_infants", numberOfInfants)
        // Currency and amount are appended after the trip fields; the amount goes in as a double.
        bundle.putString("fb_currency", fbCurrency)
        // The amount is carried twice: once under this bundle key and once as the separate
        // valueToSum argument given to getPurchaseEvent.
        bundle.putDouble("_valueToSum", valueToSum)
        return bundle
    }
}
