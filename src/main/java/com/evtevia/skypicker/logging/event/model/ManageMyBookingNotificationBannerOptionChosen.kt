/*
 * Log event recording which notification banner option was chosen for a booking, identified by its
 * numeric booking id.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.NotificationBannerOption

class ManageMyBookingNotificationBannerOptionChosen(
    val option: NotificationBannerOption,
    val bookingId: Int
) : BaseLogEvent()
