/*
 * Holds the fields of a save-booking request as a booking log event, passing the shared
 * CommonProperties up to BaseBookingLogEvent, which this class never reads itself.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.annotation.ExtractProperties
import com.evtevia.skypicker.logging.event.annotation.GdprRestricted
import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.evtevia.skypicker.logging.event.model.common.AttributionProperties
import com.evtevia.skypicker.logging.event.model.common.BookingAttributionProperties

/**
 * Every field is nullable, so any one may be absent; passengers carries GdprRestricted, and both
 * attribution objects carry ExtractProperties for whatever processing reads those annotations.
 */
class BookingSaveBookingRequest(
        val bookingToken: String?,
        val lang: String?,
        val locale: String?,
        val currency: String?,
        val acceptedDuplicate: Boolean?,
        @GdprRestricted
        val passengers: String?,
        val promocode: Int?,
        val externalClickId: String?,
        @ExtractProperties
        val attributionProperties: AttributionProperties?,
        @ExtractProperties
        val bookingAttributionProperties: BookingAttributionProperties?,
        commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
