/*
 * Records pressing Pay, with price, payment method, bank name, used InstaPax count, newsletter
 * flag, user id and travel tip state.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.annotation.ExtractProperties
import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.common.AttributionProperties
import com.draviria.android.feature.tracking.event.model.common.BookingAttributionProperties
import com.draviria.android.feature.tracking.event.model.enums.Booking.TravelTipApplied
import com.draviria.android.feature.tracking.event.model.enums.Booking.TravelTipType

class BookingPayButtonPressed(
    val containsHiddenFlights: Boolean,
    val price: Double?,
    val formattedPrice: String?,
    val paymentMethod: String?,
    val voltBankName: String?,
    val usedInstaPaxCount: Int,
    val newsletterEnabled: Boolean,
    val frontendUserId: String?,
    val travelTipType: TravelTipType?,
    val travelTipApplied: TravelTipApplied?,
    @ExtractProperties
    val attributionProperties: AttributionProperties?,
    @ExtractProperties
    val bookingAttributionProperties: BookingAttributionProperties?,
    commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
