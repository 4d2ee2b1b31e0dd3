/*
 * Carries the same reason and booking id fields as ManageMyBookingWarningBannerDisplayed, for a
 * tap on more info.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.WarningBannerType

class ManageMyBookingWarningMoreInfoButtonTapped(
    val reason: WarningBannerType,
    val bookingId: Int
) : BaseLogEvent()
