/*
 * Holds one fare lock as an immutable value that brings together its identifiers, status, prices,
 * passenger counts, optional links, expiry and itinerary.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model

import com.draviria.android.shared.money.domain.Money
import java.time.OffsetDateTime
import kotlin.time.Duration

/**
 * invoiceUrl and redemptionLink are the only nullable fields, so callers must handle their
 * absence.
 */
data class FareLock(
    val internalId: InternalFareLockId,
    val fareLockId: FareLockId,
    val status: FareLockStatus,
    val bookingPrice: Money,
    val bookingToken: String,
    val fareLockPrice: Money,
    val passengerCounts: PassengerCounts,
    val invoiceUrl: String?,
    val redemptionLink: String?,
    val validTo: OffsetDateTime,
    val validityDuration: Duration,
    val itinerary: FareLockItinerary,
)
