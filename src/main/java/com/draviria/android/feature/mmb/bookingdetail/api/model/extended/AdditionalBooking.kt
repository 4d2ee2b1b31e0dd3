/*
 * Holds one extra service added to a booking, with its category, status, count and optional price,
 * total, offer and expiry time.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.extended

import org.joda.time.Instant

data class AdditionalBooking(
    val id: Int,
    val category: ServiceCategory,
    val status: Status,
    val comment: String?,
    val count: Int,
    val price: Price?,
    val totalPrice: Double?,
    val offerId: Int?,
    val expiresAt: Instant?
) {

    /**
     * Status has nine plain values, Unknown among them.
     */
    enum class Status { Cancelled, Closed, Confirmed, Deleted, Expired, Open, Pending, Refunded, Unknown }
}
