/*
 * Exposes a refund's status string, and Status lists the pending and refunded values in text.
 */
package com.draviria.android.feature.realm.api.domain.deprecated

interface IPendingRefund {
    val status: String?

    enum class Status constructor(val text: String?) {
        PENDING("pending"),
        REFUNDED("refunded")
    }
}
