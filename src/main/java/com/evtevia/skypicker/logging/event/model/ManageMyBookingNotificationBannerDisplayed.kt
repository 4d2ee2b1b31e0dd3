/*
 * Log event for a notification banner shown for one booking.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class ManageMyBookingNotificationBannerDisplayed(val bookingId: Int) : BaseLogEvent()
