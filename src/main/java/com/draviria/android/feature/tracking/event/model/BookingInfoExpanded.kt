/*
 * Event model for an expanded service package tooltip, recording the screen and the tooltip shown;
 * both are required and non-null.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.Screen
import com.draviria.android.feature.tracking.event.model.enums.ancillaries.ExpandedTooltip

class BookingInfoExpanded(
    val screen: Screen,
    val servicePackageInfo: ExpandedTooltip,
    commonProperties: CommonProperties,
) : BaseBookingLogEvent(commonProperties)
