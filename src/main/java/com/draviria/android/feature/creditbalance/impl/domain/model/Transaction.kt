/*
 * Records one credit movement: amount, kind, creation time and optional booking id.
 */
package com.draviria.android.feature.creditbalance.impl.domain.model

import org.joda.time.Instant

class Transaction(
    val value: CreditAmount,
    val transactionType: Type,
    val createdAt: Instant,
    val bookingId: Int?,
) {

    enum class Type {
        Deposit, Expiration, Payment, Refund
    }
}
