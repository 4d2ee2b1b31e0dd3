/*
 * Records that a booking input field was activated, naming the field, its input category and the
 * screen, with the shared state passed on to BaseBookingLogEvent.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.FieldName
import com.draviria.android.feature.tracking.event.model.enums.Booking.InputCategory
import com.draviria.android.feature.tracking.event.model.enums.Booking.Screen

/**
 * editingPassengerIndex defaults to null, so callers may leave it out.
 */
class BookingInputActivated(
    val fieldName: FieldName,
    val inputCategory: InputCategory,
    val screen: Screen,
    val editingPassengerIndex: Int? = null,
    commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
