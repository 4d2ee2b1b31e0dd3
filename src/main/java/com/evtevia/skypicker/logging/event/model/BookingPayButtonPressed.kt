package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.annotation.ExtractProperties
import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.evtevia.skypicker.logging.event.model.common.AttributionProperties
import com.evtevia.skypicker.logging.event.model.common.BookingAttributionProperties
import com.draviria.android.feature.tracking.event.model.enums.Booking.TravelTipApplied
import com.draviria.android.feature.tracking.event.model.enums.Booking.TravelTipType

class BookingPayButtonPressed(
    /**
     * Indicates if the selected flights contain hidden flights
     */
    val containsHiddenFlights: Boolean,

    /**
     * Price in selected currency
     */
    val price: Double?,

    /**
     * Price in selected currency as a string with corresponding currency symbol
     */
    val formattedPrice: String?,

    /**
     * Name of the payment method that user wants to use
     */
    val paymentMethod: String?,

    /**
     * Whether payment OS is enabled
     */
    val paymentOSEnabled: Boolean,

    /**
     * Count of used insta passengers
     */
    val usedInstaPaxCount: Int,

    /**
     * Does user want to subscribe to the newsletter
     */
    val newsletterEnabled: Boolean,

    /**
     * User customer tier level in loyalty program
     */
    val customerTier: Int?,

    /**
     * User's current compass points balance
     */
    val compassPointsAmount: Int?,

    /**
     * how many compass points user wants to pay for booking in integer
     */
    val usedCompassPoints: Int?,

    /**
     * how many compass points reward user will get for that booking for account in integer
     */
    val compassPointsEarned: Int?,

    /**
     * Users unique ID from the frontend
     */
    val frontendUserId: String?,

    /**
     * Travel tip type
     */
    val travelTipType: TravelTipType?,

    /**
     * Whether the travel tip was applied
     */
    val travelTipApplied: TravelTipApplied?,

    @ExtractProperties
    val attributionProperties: AttributionProperties?,

    @ExtractProperties
    val bookingAttributionProperties: BookingAttributionProperties?,

    commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
