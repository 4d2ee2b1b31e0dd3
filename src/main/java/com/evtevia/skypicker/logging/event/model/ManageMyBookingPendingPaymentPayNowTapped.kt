/*
 * Holds abid, a category that may be null, the price as a Double and as formatted text, whether a
 * web view opened, and the booking id.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.model.enums.ManageMyBooking.PendingPaymentCategory

class ManageMyBookingPendingPaymentPayNowTapped(
    val abid: Int,
    val category: PendingPaymentCategory?,
    val price: Double,
    val formattedPrice: String,
    val openedWebView: Boolean,
    val bookingId: Int
) : BaseLogEvent()
