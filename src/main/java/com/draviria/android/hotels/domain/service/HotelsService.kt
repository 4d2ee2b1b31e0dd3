/*
 * Declares the suspend network calls for hotel search, hotel detail and booking URL. Each one
 * posts a Request body to the root path, is marked with GraphQL, and returns its own response
 * type, so the body alone selects which query runs.
 */
package com.draviria.android.hotels.domain.service

import com.draviria.android.hotels.domain.model.network.HotelBookResponse
import com.draviria.android.hotels.domain.model.network.HotelDetailResponse
import com.draviria.android.hotels.domain.model.network.HotelsSearchResponse
import com.draviria.mobile.retrograph.annotation.GraphQL
import com.draviria.mobile.retrograph.model.Request
import retrofit2.http.Body
import retrofit2.http.POST

interface HotelsService {

    @POST("/")
    @GraphQL
    suspend fun getHotels(@Body request: Request): HotelsSearchResponse

    @POST("/")
    @GraphQL
    suspend fun getHotelDetail(@Body request: Request): HotelDetailResponse

    @POST("/")
    @GraphQL
    suspend fun getHotelBookUrl(@Body request: Request): HotelBookResponse
}
