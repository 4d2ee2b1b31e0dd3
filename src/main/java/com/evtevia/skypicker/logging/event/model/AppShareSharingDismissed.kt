/*
 * Booking log event for a dismissed share; unlike the confirmed event it has no share type, screen
 * defaults to null, and commonProperties goes only to the base constructor.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking
import com.evtevia.skypicker.logging.event.model.enums.Source

class AppShareSharingDismissed(
        val source: Source,

        val journeyType: String,
        val screen: Booking.Screen? = null,
        commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)
