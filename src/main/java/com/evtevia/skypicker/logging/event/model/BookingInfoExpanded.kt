/*
 * Log event for an expanded tooltip on a screen; it extends BaseLogEvent directly and carries no
 * common booking properties.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking.Screen
import com.evtevia.skypicker.logging.event.model.enums.ExpandedTooltip

class BookingInfoExpanded(
    val screen: Screen,
    val servicePackageInfo: ExpandedTooltip
) : BaseLogEvent()
