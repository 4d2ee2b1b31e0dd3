/*
 * Turns a fare lock offers response into domain offers holding at most one offer per category,
 * plus the session id. Offers without an id or category are dropped. The rest are grouped by
 * category, with one log entry for each category that has more than one offer. The first offer of
 * each group is kept, and groups stay in the order their category first appears.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.network.mapper

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOffer
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferCategory
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.FareLockOffers
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.SessionId
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.model.FareLockOffersResponse
import com.draviria.android.feature.currency.api.Price
import com.draviria.android.shared.base.helper.IErrorReporting
import kotlinx.datetime.toKotlinInstant

class FareLockMapper(private val errorReporting: IErrorReporting) {

    /**
     * A null fareLock or a null offers list counts as empty, which gives an empty offers list but
     * still sets the session id from the response.
     */
    fun from(ancillariesOffers: FareLockOffersResponse): FareLockOffers {
        val offers = ancillariesOffers.fareLock?.offers.orEmpty()
            .mapNotNull {
                // return@mapNotNull null leaves the lambda for this item only, so a missing
                // offerId or category skips the item and the rest are still mapped.
                FareLockOffer(
                    offerId = it.offerId ?: return@mapNotNull null,
                    price = Price.from(it.price),
                    maxPassengers = it.maxPassengers,
                    remainingPrice = it.remainingPrice,
                    ticketsPriceLimit = it.ticketsPriceLimit,
                    validTo = it.validTo.toInstant().toKotlinInstant(),
                    offerCategory = FareLockOfferCategory(it.category ?: return@mapNotNull null),
                    duration = it.duration,
                    isRefundable = it.isRefundable
                )
            }
            .groupBy { it.offerCategory }
            .onEach { (_, value) ->
                if (value.count() > 1) {
                    // For example, categories A, A, B log once, and the result keeps the first A
                    // offer and the B offer.
                    errorReporting.log("Multiple fare lock offers with same category in one request")
                }
            }

        // Only the first offer of each category is kept
        return FareLockOffers(
            offers = offers.map { it.value.first() },
            sessionId = SessionId(ancillariesOffers.sessionId)
        )
    }
}
