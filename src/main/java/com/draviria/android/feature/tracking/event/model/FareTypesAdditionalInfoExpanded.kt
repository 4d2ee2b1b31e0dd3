/*
 * Records which additional-information section was expanded on a booking screen. fare_type is
 * nullable, so the event can be sent without a fare type, while the screen and the expanded
 * information are always required.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking
import com.draviria.android.feature.tracking.event.model.enums.ancillaries.AdditionalExpandedInformation
import com.draviria.android.feature.tracking.event.model.enums.ancillaries.AdditionalInfoFareType

class FareTypesAdditionalInfoExpanded(
    val screen: Booking.Screen,
    val fare_type: AdditionalInfoFareType?,
    val expanded_information: AdditionalExpandedInformation,
    commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)
