/*
 * Declares the remote basket calls: get a basket id, read a basket's status, and add items. Each
 * takes an optional booking id and token, and signals failure by returning null or false.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network

import com.draviria.android.feature.mmb.shoppingbasket.api.domain.BasketStatus
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.BasketItems

interface IShoppingBasketRemoteDataSource {

    suspend fun fetchBasketId(bookingId: Int?, authToken: String?, sessionId: String?): String?
    suspend fun getBasketStatus(bookingId: Int?, authToken: String?, basketId: String?): BasketStatus?
    suspend fun addItemsToBasket(items: BasketItems, basketId: String?, bookingId: Int?, authToken: String?, sessionId: String?): Boolean
}
