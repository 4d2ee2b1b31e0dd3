/*
 * Builds a basket item from a fare lock offer and passenger counts. It then asks the shopping
 * basket repository for a basket id and adds the item to that basket. Both repository calls run in
 * order with the same session id. A missing basket id or a refused add is logged and returns null,
 * so callers only get a basket id once the item is in the basket.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOffer
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.PassengerCounts
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.BasketId
import com.draviria.android.feature.mmb.shoppingbasket.api.domain.FareLockOfferItem
import com.draviria.android.feature.mmb.shoppingbasket.api.domain.Price
import com.draviria.android.feature.mmb.shoppingbasket.api.domain.repository.IShoppingBasketRepository
import com.draviria.android.shared.base.helper.IErrorReporting

internal class PrepareShoppingBasketWithFareLockOfferUseCase(
    private val shoppingBasketRepository: IShoppingBasketRepository,
    private val errorReporting: IErrorReporting
) : IPrepareShoppingBasketWithFareLockOfferUseCase {

    override suspend operator fun invoke(
        bookingToken: String,
        fareLockOffer: FareLockOffer,
        passengerCounts: PassengerCounts,
        sessionId: String
    ): BasketId? {
        // Each price component is turned into a string with toString, so a total of 49.9 becomes
        // "49.9". Currency is passed unchanged.
        val price = Price(
            amount = fareLockOffer.price.total.value.toString(),
            base = fareLockOffer.price.compound.base.value.toString(),
            currency = fareLockOffer.price.currency,
            merchant = fareLockOffer.price.compound.merchant.value.toString(),
            service = fareLockOffer.price.compound.service.value.toString(),
            serviceFlat = fareLockOffer.price.compound.serviceFlat.value.toString()
        )

        val fareLockOfferItem = FareLockOfferItem(
            bookingToken = bookingToken,
            adultCount = passengerCounts.adultCount,
            childCount = passengerCounts.childCount,
            infantCount = passengerCounts.infantCount,
            price = price,
            offerId = fareLockOffer.offerId
        )

        // The basket id must be fetched first because the add call needs it. Without an id,
        // nothing is added.
        val basketId = shoppingBasketRepository.fetchFareLockBasketId(sessionId)
        if (basketId == null) {
            errorReporting.log(message = "PrepareShoppingBasketWithFareLockOfferUseCase: basket id not received")
            return null
        }

        val isGuaranteeAdded = shoppingBasketRepository.addFareLockToBasket(fareLockOfferItem, basketId, sessionId)
        // Only a true result counts as success. The raw id string is then wrapped in BasketId for
        // callers.
        if (isGuaranteeAdded) {
            return BasketId(basketId)
        } else {
            errorReporting.log(message = "PrepareShoppingBasketWithFareLockOfferUseCase: guarantee was not added")
            return null
        }
    }
}
