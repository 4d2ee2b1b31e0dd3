/*
 * Exposes the fare-lock basket operations by passing each to the remote data source with no
 * booking id. Before an offer is added, the factory turns it into basket items. The repository
 * keeps no state, so a caller first gets a basket id from fetchFareLockBasketId and then uses that
 * id to add the offer or read the basket status.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.domain.repository

import com.draviria.android.feature.mmb.shoppingbasket.api.domain.BasketStatus
import com.draviria.android.feature.mmb.shoppingbasket.api.domain.FareLockOfferItem
import com.draviria.android.feature.mmb.shoppingbasket.api.domain.repository.IShoppingBasketRepository
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.IShoppingBasketRemoteDataSource
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.factory.BasketItemFactory

class ShoppingBasketRepository(
    private val basketItemFactory: BasketItemFactory,
    private val shoppingBasketDataSource: IShoppingBasketRemoteDataSource
) : IShoppingBasketRepository {

    override suspend fun getFareLockBasketStatus(basketId: String, sessionId: String): BasketStatus? = shoppingBasketDataSource.getBasketStatus(null, "", basketId)

    override suspend fun fetchFareLockBasketId(sessionId: String): String? = shoppingBasketDataSource.fetchBasketId(null, "", sessionId)

    override suspend fun addFareLockToBasket(offer: FareLockOfferItem, basketId: String, sessionId: String): Boolean {
        // The factory turns the offer into the request's item model, which is then sent on as it
        // is.
        val basketItem = basketItemFactory.from(offer)
        return shoppingBasketDataSource.addItemsToBasket(basketItem, basketId, null, "", sessionId)
    }
}
