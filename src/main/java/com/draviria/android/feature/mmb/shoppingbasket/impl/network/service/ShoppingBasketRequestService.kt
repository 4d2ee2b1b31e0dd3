/*
 * Declares the HTTP calls for a shopping basket under "payments/order": create it with PUT, add
 * items with POST, and fetch it with GET. Each call sends the user token and the simple token as
 * headers, and the booking id as a query parameter. Each suspends until the body is parsed into
 * its response type.
 */
package com.draviria.android.feature.mmb.shoppingbasket.impl.network.service

import com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.ShoppingBasketItemsRequestBody
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.request.ShoppingBasketRequestBody
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.response.AddShoppingBasketItemsResponse
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.response.GetShoppingBasketResponse
import com.draviria.android.feature.mmb.shoppingbasket.impl.network.response.PutShoppingBasketResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ShoppingBasketRequestService {

    /**
     * Retrofit leaves out a header or query parameter whose value is null. Either token, or the
     * booking id, may therefore be left unset.
     */
    @PUT("payments/order")
    suspend fun putShoppingBasket(
        @Header("KW-User-Token") userToken: String?,
        @Header("KW-Simple-Token") simpleToken: String?,
        @Query("booking_id") bookingId: Int?,
        @Body requestBody: ShoppingBasketRequestBody,
    ): PutShoppingBasketResponse

    /**
     * basketId fills the {basketId} segment of the path. Retrofit throws if a path value is null,
     * so a real id is needed at call time.
     */
    @POST("payments/order/{basketId}")
    suspend fun addShoppingBasketItems(
        @Path("basketId") basketId: String?,
        @Header("KW-User-Token") userToken: String?,
        @Header("KW-Simple-Token") simpleToken: String?,
        @Query("booking_id") bookingId: Int?,
        @Body requestBody: ShoppingBasketItemsRequestBody,
    ): AddShoppingBasketItemsResponse

    /**
     * Same path as the POST above. Here basketId comes after the headers, so call it by name or in
     * this order.
     */
    @GET("payments/order/{basketId}")
    suspend fun getShoppingBasket(
        @Header("KW-User-Token") userToken: String?,
        @Header("KW-Simple-Token") simpleToken: String?,
        @Path("basketId") basketId: String?,
        @Query("booking_id") bookingId: Int?,
    ): GetShoppingBasketResponse
}
