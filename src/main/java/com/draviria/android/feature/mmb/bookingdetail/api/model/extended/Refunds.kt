/*
 * Holds refund applications and refund offers as two lists, linked through offer ids.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.extended

data class Refunds(
    val applications: List<RefundApplication>,
    val offers: List<RefundOffer>
)
