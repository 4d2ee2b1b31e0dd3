/*
 * Declares the suspending fare lock basket calls: look up a basket id, add an offer to a basket,
 * and read a basket's status. Every call needs a session id, and the lookup and status calls may
 * return null.
 */
package com.draviria.android.feature.mmb.shoppingbasket.api.domain.repository

import com.draviria.android.feature.mmb.shoppingbasket.api.domain.BasketStatus
import com.draviria.android.feature.mmb.shoppingbasket.api.domain.FareLockOfferItem

interface IShoppingBasketRepository {

    suspend fun fetchFareLockBasketId(sessionId: String): String?

    suspend fun addFareLockToBasket(
        offer: FareLockOfferItem,
        basketId: String,
        sessionId: String
    ): Boolean

    suspend fun getFareLockBasketStatus(basketId: String, sessionId: String): BasketStatus?
}
