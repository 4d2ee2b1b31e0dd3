/*
 * Refund application reasons, each paired with its string value.
 */
package com.draviria.android.managemybooking.model

enum class RefundApplicationReason(val value: String) {
    ASSISTED_REFUND("assisted_refund"),
    PRIORITY_REFUND("priority_refund"),
    UNKNOWN("unknown_refund")
}
