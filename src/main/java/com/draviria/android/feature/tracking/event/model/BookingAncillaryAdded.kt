/*
 * Booking event describing one ancillary by Type, index, price and passenger count, with
 * commonProperties forwarded to BaseBookingLogEvent.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.ancillaries.SelectedFareType
import com.draviria.android.feature.tracking.event.model.enums.ancillaries.SelectedServicePackage
import com.draviria.android.feature.tracking.event.model.enums.ancillaries.Type

/**
 * fareType and selectedServicePackage are the only nullable fields; price is a Double, so amounts
 * are subject to floating-point rounding.
 */
class BookingAncillaryAdded(
    val type: Type,
    val index: Int,
    val price: Double,
    val passengers: Int,
    val fareType: SelectedFareType?,
    val selectedServicePackage: SelectedServicePackage?,
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)
