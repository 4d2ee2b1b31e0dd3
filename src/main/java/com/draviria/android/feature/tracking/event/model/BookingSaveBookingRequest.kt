/*
 * Captures the inputs of a save-booking request as read-only, nullable properties of a
 * BaseBookingLogEvent subclass.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.annotation.ExtractProperties
import com.draviria.android.feature.tracking.event.annotation.GdprRestricted
import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.common.AttributionProperties
import com.draviria.android.feature.tracking.event.model.common.BookingAttributionProperties

/**
 * passengers is a single String, not a list, and is annotated GdprRestricted. promocode is an Int,
 * not a code string. The two attribution objects carry ExtractProperties on their backing fields.
 * commonProperties is only forwarded to the base class and is not stored here.
 */
class BookingSaveBookingRequest(

    val bookingToken: String?,

    val lang: String?,

    val locale: String?,

    val currency: String?,

    val acceptedDuplicate: Boolean?,

    @field:GdprRestricted
    val passengers: String?,

    val promocode: Int?,

    val externalClickId: String?,

    @field:ExtractProperties
    val attributionProperties: AttributionProperties?,

    @field:ExtractProperties
    val bookingAttributionProperties: BookingAttributionProperties?,

    commonProperties: CommonProperties,
) : BaseBookingLogEvent(commonProperties)
