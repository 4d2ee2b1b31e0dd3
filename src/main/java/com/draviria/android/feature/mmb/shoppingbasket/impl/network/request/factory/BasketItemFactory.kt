package com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.factory

import com.draviria.android.feature.mmb.shoppingbasket.api.domain.FareLockOfferItem
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.BasketItems
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.basketitem.BasketItemPrice
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.basketitem.FareLockOfferBasketItem

class BasketItemFactory {

    /**
     * Always sends exactly one item in flightSavedOfferItems. The price fields are copied one to
     * one, and the offer's offerId goes out as itineraryId.
     */
    fun from(fareLock: FareLockOfferItem) = BasketItems(
        flightSavedOfferItems = listOf(
            FareLockOfferBasketItem(
                bookingToken = fareLock.bookingToken,
                price = BasketItemPrice(
                    amount = fareLock.price.amount,
                    base = fareLock.price.base,
                    currency = fareLock.price.currency,
                    merchant = fareLock.price.merchant,
                    service = fareLock.price.service,
                    serviceFlat = fareLock.price.serviceFlat,
                ),
                adultPassengers = fareLock.adultCount,
                childrenPassengers = fareLock.childCount,
                infantPassengers = fareLock.infantCount,
                itineraryId = fareLock.offerId,
            )
        ),
    )

    companion object
}
