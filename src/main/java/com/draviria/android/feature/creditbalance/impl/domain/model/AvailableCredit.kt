/*
 * Holds a credit's remaining amount, transaction type and optional expiry.
 */
package com.draviria.android.feature.creditbalance.impl.domain.model

import org.joda.time.Instant

class AvailableCredit(val remainingAmount: CreditAmount, val transactionType: Transaction.Type, val expiresAt: Instant?)
