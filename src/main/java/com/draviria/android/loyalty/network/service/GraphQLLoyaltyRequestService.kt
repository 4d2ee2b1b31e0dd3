/*
 * Declares the Retrofit endpoints for loyalty GraphQL queries. Every method posts a Request body
 * to the same graphql path and returns an RxJava Single of a Response typed to the payload that
 * query yields.
 */
package com.draviria.android.loyalty.network.service

import com.draviria.android.loyalty.model.network.LoyaltyPointsResponse
import com.draviria.android.loyalty.model.network.LoyaltyPointsWithWalletResponse
import com.draviria.android.loyalty.model.network.LoyaltyWalletQuery
import com.draviria.mobile.retrograph.annotation.GraphQL
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.model.Response

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface GraphQLLoyaltyRequestService {

    @GraphQL
    @POST("graphql")
    fun requestCheckPoints(
        @Body request: Request
    ) : Single<Response<LoyaltyPointsResponse>>

    /**
     * The two wallet calls pass the given token unchanged as the Authorization header, while
     * requestCheckPoints sends no header at all.
     */
    @GraphQL
    @POST("graphql")
    fun requestCheckPointsWithWallet(
        @Header("Authorization") authToken: String,
        @Body request: Request
    ) : Single<Response<LoyaltyPointsWithWalletResponse>>

    @GraphQL
    @POST("graphql")
    fun requestWallet(
        @Header("Authorization") authToken: String,
        @Body request: Request
    ) : Single<Response<LoyaltyWalletQuery>>

}
