/*
 * Booking log event for a confirmed share, carrying the source, share type and journey type;
 * screen defaults to null, and commonProperties is passed straight to the BaseBookingLogEvent
 * constructor instead of being kept as a property here.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent
import com.draviria.android.feature.tracking.event.model.enums.Booking
import com.evtevia.skypicker.logging.event.model.enums.Source

class AppShareSharingConfirmed(
        val source: Source,
        val type: String,

        val journeyType: String,
        val screen: Booking.Screen? = null,
        commonProperties: BaseBookingLogEvent.CommonProperties
) : BaseBookingLogEvent(commonProperties)
