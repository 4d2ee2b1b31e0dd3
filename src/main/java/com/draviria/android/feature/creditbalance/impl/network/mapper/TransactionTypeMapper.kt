/*
 * Maps the GraphQL transaction type enum onto the domain Transaction.Type used by both response
 * mappers.
 */
package com.draviria.android.feature.creditbalance.impl.network.mapper

import com.draviria.android.feature.creditbalance.impl.domain.model.Transaction
import com.draviria.android.feature.graphql.plexus.network.type.TransactionType

/**
 * Unlisted enum values return null rather than throwing, and both mappers then drop that entry.
 */
fun resolveTransactionType(type: TransactionType): Transaction.Type? = when (type) {
    TransactionType.DEPOSIT -> Transaction.Type.Deposit
    TransactionType.EXPIRATION -> Transaction.Type.Expiration
    TransactionType.PAYMENT -> Transaction.Type.Payment
    TransactionType.REFUND -> Transaction.Type.Refund
    else -> null
}
