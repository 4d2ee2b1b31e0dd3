/*
 * Models one refund application: its id, reason, status and the ids of linked refund offers.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.extended

/**
 * refundOfferIds stores only ids, not RefundOffer objects.
 */
data class RefundApplication(
    val id: Int,
    val reason: Reason,
    val status: Status,
    val refundOfferIds: List<Int>
) {
    enum class Status {
        ActionRequired,
        Requested,
        WaitingForCarrier,
        CarrierIsRefunding,
        Refunded,
        NonRefundable,
        Unknown
    }

    enum class Reason {
        AssistedRefund,
        PriorityRefund,
        Unknown
    }
}
