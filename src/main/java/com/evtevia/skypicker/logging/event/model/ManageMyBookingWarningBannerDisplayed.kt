/*
 * Log event holding the WarningBannerType given as its reason, plus the booking id it belongs to.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.WarningBannerType

class ManageMyBookingWarningBannerDisplayed(
    val reason: WarningBannerType,
    val bookingId: Int
) : BaseLogEvent()
