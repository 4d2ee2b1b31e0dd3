/*
 * Log event bundling payment details for a booking: the price as a number and as text, plus two
 * outcome flags; it is a plain class, so instances compare by identity.
 */
package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

class ManageMyBookingPendingPaymentPayNowTapped(
    val abid: Int,
    val category: String,
    val price: Double,
    val formattedPrice: String,
    val insertedToShoppingBasket: Boolean,
    val openedWebView: Boolean,
    val bookingId: Int,
) : BaseLogEvent()
