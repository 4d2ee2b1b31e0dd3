/*
 * Booking event with the same Type, index, price and passenger fields as BookingAncillaryAdded but
 * without fareType or selectedServicePackage; commonProperties go to the superclass.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.ancillaries.Type

class BookingAncillaryRemoved(
    val type: Type,
    val index: Int,
    val price: Double,
    val passengers: Int,
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)
