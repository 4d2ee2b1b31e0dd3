/*
 * Records a change to a booking input field, with the same field, category, screen and passenger
 * index as BookingInputActivated plus the entered value.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.annotation.GdprRestricted
import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.FieldName
import com.draviria.android.feature.tracking.event.model.enums.Booking.InputCategory
import com.draviria.android.feature.tracking.event.model.enums.Booking.Screen

class BookingInputChanged(
    val fieldName: FieldName,
    val inputCategory: InputCategory,
    val screen: Screen,
    @GdprRestricted val value: String,
    val editingPassengerIndex: Int? = null,
    commonProperties: CommonProperties
) : BaseBookingLogEvent(commonProperties)
