package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.Direction
import com.draviria.android.feature.tracking.event.model.enums.Booking.Screen

/**
 * Logged when a booking step is shown. Only stepIndex and screen are required. Every other field
 * is nullable and has no default, so callers must pass null explicitly where a value is absent.
 */
class BookingPageDisplayed(
    /**
     * Step index in booking.
     */
    val stepIndex: Int,

    val direction: Direction?,

    /**
     * Booking screen that is displayed. For example flight details/passenger info/payment.
     */
    val screen: Screen,

    /**
     * Count of used insta passengers
     */
    val usedInstaPaxCount: Int?,

    /**
     * Available credits
     */
    val creditsAvailable: Int?,

    /**
     * Classes of the flights
     */
    val classes: List<String>?,

    /**
     * Whether the fare type is supported
     */
    val fareTypeSupported: Boolean?,

    /**
     * Customer loyalty tier
     */
    val customerTier: Int?,

    /**
     * Compass points amount of the user
     */
    val compassPointsAmount: Int?,

    commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
