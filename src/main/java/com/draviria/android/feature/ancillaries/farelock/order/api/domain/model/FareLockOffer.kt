/*
 * Holds one fare lock offer: its id, price, passenger limit, remaining and ticket price limits,
 * expiry instant, category, lock duration and refundability.
 */
package com.draviria.android.feature.ancillaries.farelock.order.api.domain.model

import com.draviria.android.feature.currency.api.Price
import kotlin.time.Duration
import kotlinx.datetime.Instant

data class FareLockOffer(
    val offerId: String,
    val price: Price,
    val maxPassengers: Int,
    val remainingPrice: Double,
    val ticketsPriceLimit: Double,
    val validTo: Instant,
    val offerCategory: FareLockOfferCategory,
    val duration: Duration,
    val isRefundable: Boolean
)
