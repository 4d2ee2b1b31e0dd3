/*
 * Declares the Retrofit endpoints for account data (user info, travelers, cards, billing details,
 * identity and home location), each one a POST of a GraphQL Request body with the caller's token
 * in the Authorization header. Every method posts to the same path, so the query or mutation that
 * runs is set only by the Request the caller builds, and the result type only decides how the
 * reply is parsed. Methods marked suspend perform the call when invoked from a coroutine, while
 * those returning Single wait until something subscribes. The two home-location methods post to an
 * absolute URL instead of the client's base URL.
 */
package com.draviria.android.account.network.service

import com.draviria.android.account.network.model.UpdateDefaultLocationsResponse
import com.draviria.android.account.network.model.UpdateLocaleResponse
import com.draviria.android.account.network.model.UserDefaultLocationResponse
import com.draviria.android.account.network.model.UserIdentityResponse
import com.draviria.android.account.network.model.UserInfoResponse
import com.draviria.android.billingdetails.model.network.response.AddBillingDetailsResponse
import com.draviria.android.billingdetails.model.network.response.DeleteBillingDetailsResponse
import com.draviria.android.billingdetails.model.network.response.UpdateBillingDetailsResponse
import com.draviria.android.billingdetails.model.network.response.UserBillingDetailsResponse
import com.draviria.android.creditcardmanagement.model.network.response.AddCardResponse
import com.draviria.android.creditcardmanagement.model.network.response.DeleteCardResponse
import com.draviria.android.creditcardmanagement.model.network.response.SetCardDefaultResponse
import com.draviria.android.creditcardmanagement.model.network.response.UserCardsResponse
import com.draviria.android.savedtravelers.model.network.response.AddTravelerResponse
import com.draviria.android.savedtravelers.model.network.response.DeleteAccountResponse
import com.draviria.android.savedtravelers.model.network.response.DeleteTravelerResponse
import com.draviria.android.savedtravelers.model.network.response.UpdateTravelerResponse
import com.draviria.android.savedtravelers.model.network.response.account.UserTravelersResponse
import com.draviria.mobile.retrograph.annotation.GraphQL
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.model.Response

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface GraphQLAccountRequestService {

    /**
     * "graphql" is a relative path, so it resolves against the Retrofit base URL. The token is
     * sent as the whole header value, since nothing here adds a prefix to it.
     */
    @GraphQL
    @POST("graphql")
    suspend fun getUserInfo(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Response<UserInfoResponse>

    @GraphQL
    @POST("graphql")
    suspend fun updateUserInfo(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Response<UpdateLocaleResponse>

    /**
     * Returns a cold Single, so no request goes out until a subscriber attaches, and each new
     * subscription sends it again. HTTP header names are case-insensitive, so the lowercase
     * "authorization" reaches the server as the same header.
     */
    @GraphQL
    @POST("graphql")
    fun deleteAccount(
        @Header("authorization") token: String,
        @Body request: Request
    ): Single<Response<DeleteAccountResponse>>

    @GraphQL
    @POST("graphql")
    suspend fun getUserTravelers(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Response<UserTravelersResponse>

    @GraphQL
    @POST("graphql")
    fun addTraveler(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Single<Response<AddTravelerResponse>>

    @GraphQL
    @POST("graphql")
    fun updateTraveler(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Single<Response<UpdateTravelerResponse>>

    @GraphQL
    @POST("graphql")
    fun deleteTraveler(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Single<Response<DeleteTravelerResponse>>

    /**
     * Unlike the billing-details calls, the card calls return Single, so callers must subscribe to
     * them rather than call them from a coroutine.
     */
    @GraphQL
    @POST("graphql")
    fun getUserCards(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Single<Response<UserCardsResponse>>

    @GraphQL
    @POST("graphql")
    fun addCard(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Single<Response<AddCardResponse>>

    @GraphQL
    @POST("graphql")
    fun deleteCard(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Single<Response<DeleteCardResponse>>

    @GraphQL
    @POST("graphql")
    fun setCardDefault(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Single<Response<SetCardDefaultResponse>>

    @GraphQL
    @POST("graphql")
    suspend fun getUserBillingDetails(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Response<UserBillingDetailsResponse>

    @GraphQL
    @POST("graphql")
    suspend fun addBillingDetails(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Response<AddBillingDetailsResponse>

    @GraphQL
    @POST("graphql")
    suspend fun deleteBillingDetails(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Response<DeleteBillingDetailsResponse>

    @GraphQL
    @POST("graphql")
    suspend fun updateBillingDetails(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Response<UpdateBillingDetailsResponse>

    @GraphQL
    @POST("graphql")
    suspend fun getUserIdentity(
        @Header("authorization") token: String,
        @Body request: Request
    ): Response<UserIdentityResponse>

    @GraphQL
    @POST("$KIWI_HELMET_URL/graphql")
    suspend fun getUserHomeLocation(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Response<UserDefaultLocationResponse>

    @GraphQL
    @POST("$KIWI_HELMET_URL/graphql")
    suspend fun updateUserHomeLocation(
        @Header("Authorization") token: String,
        @Body request: Request
    ): Response<UpdateDefaultLocationsResponse>


    /**
     * Holds the absolute prefix used by the home-location endpoints. It must be const so it can be
     * interpolated into annotation arguments, which only accept compile-time constants.
     */
    companion object {
        private const val KIWI_HELMET_URL = "https://api.travel.example/umbrella/v2"
    }
}
