/*
 * Refund application states, from requested through refunded or non-refundable, each paired with
 * its string value.
 */
package com.draviria.android.managemybooking.model

enum class RefundApplicationRefundState(val value: String) {
    REQUESTED("requested"),
    WAITING_FOR_CARRIER("waiting_for_carrier"),
    CARRIER_IS_REFUNDING("carrier_is_refunding"),
    REFUNDED("refunded"),
    NON_REFUNDABLE("non_refundable"),
    UNKNOWN("unknown")
}
