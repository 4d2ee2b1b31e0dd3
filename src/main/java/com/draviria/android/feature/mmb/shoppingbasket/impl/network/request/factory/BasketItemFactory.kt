/*
 * Maps a domain fare-lock offer onto the request body for adding items to a shopping basket.
 * `from` reads the `FareLockOfferItem` and builds a `BasketItems` whose `fareLock` list wraps a
 * single `FareLockOfferBasketItem`. The factory holds no state, so one instance can serve any
 * number of calls in any order.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.factory

import com.draviria.android.feature.mmb.shoppingbasket.api.domain.FareLockOfferItem
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.BasketItems
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.basketitem.BasketItemPrice
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.basketitem.FareLockOfferBasketItem

class BasketItemFactory {

    /**
     * Always sends exactly one item in fareLock. The price fields are copied one to one.
     */
    fun from(fareLock: FareLockOfferItem) = BasketItems(
        fareLock = listOf(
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
                adultCount = fareLock.adultCount,
                childCount = fareLock.childCount,
                infantCount = fareLock.infantCount,
                offerId = fareLock.offerId,
            )
        ),
    )

    companion object
}
