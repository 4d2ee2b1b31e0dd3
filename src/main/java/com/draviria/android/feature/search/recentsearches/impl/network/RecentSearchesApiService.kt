/*
 * Declares the suspending Retrofit calls that create a recent-search entry on the server, one for
 * each search kind: multi-city, nomad, one-way, return, and the one-per-city forms of one-way and
 * return. Each call POSTs a GraphQL Request body to the relative path graphql and sends the
 * caller's token in the Authorization header. It also tags the query with a featureName taken from
 * the matching UmbrellaFeature entry. Results come back in a retrograph Response typed to that
 * kind's creation response.
 */
package com.draviria.android.feature.search.recentsearches.impl.network

import com.draviria.android.feature.search.base.network.UmbrellaFeature
import com.draviria.android.feature.search.recentsearches.impl.network.response.RecentSearchCreationMulticityResponse
import com.draviria.android.feature.search.recentsearches.impl.network.response.RecentSearchCreationNomadResponse
import com.draviria.android.feature.search.recentsearches.impl.network.response.RecentSearchCreationOneWayResponse
import com.draviria.android.feature.search.recentsearches.impl.network.response.RecentSearchCreationOnewayOnePerCityResponse
import com.draviria.android.feature.search.recentsearches.impl.network.response.RecentSearchCreationReturnOnePerCityResponse
import com.draviria.android.feature.search.recentsearches.impl.network.response.RecentSearchCreationReturnResponse
import com.draviria.android.shared.network.Timeout
import com.draviria.android.shared.network.annotations.TIMEOUT
import com.draviria.mobile.retrograph.annotation.GraphQL
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.model.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

internal interface RecentSearchesApiService {

    /**
     * Multi-city creation; callers normally pass only token and request, because featureName
     * defaults to the multi-city feature entry.
     */
    @TIMEOUT(timeout = Timeout.EXTRA_LONG)
    @GraphQL
    @POST("graphql")
    suspend fun createRecentSearchMulticity(
        @Header("Authorization") token: String,
        @Query("featureName") featureName: String = UmbrellaFeature.CreateRecentSearchMulticity.featureName,
        @Body request: Request
    ): Response<RecentSearchCreationMulticityResponse>

    /**
     * Nomad creation, with the same EXTRA_LONG timeout annotation and request shape as the others;
     * only featureName and the response type differ.
     */
    @TIMEOUT(timeout = Timeout.EXTRA_LONG)
    @GraphQL
    @POST("graphql")
    suspend fun createRecentSearchNomad(
        @Header("Authorization") token: String,
        @Query("featureName") featureName: String = UmbrellaFeature.CreateRecentSearchNomad.featureName,
        @Body request: Request
    ): Response<RecentSearchCreationNomadResponse>

    /**
     * One-way creation; the token string goes into the header unchanged, so any scheme prefix must
     * already be part of it.
     */
    @TIMEOUT(timeout = Timeout.EXTRA_LONG)
    @GraphQL
    @POST("graphql")
    suspend fun createRecentSearchOneWay(
        @Header("Authorization") token: String,
        @Query("featureName") featureName: String = UmbrellaFeature.CreateRecentSearchOneWay.featureName,
        @Body request: Request
    ): Response<RecentSearchCreationOneWayResponse>

    /**
     * One-way creation in the one-per-city form; passing an explicit featureName overrides the
     * default and changes only the query parameter.
     */
    @TIMEOUT(timeout = Timeout.EXTRA_LONG)
    @GraphQL
    @POST("graphql")
    suspend fun createRecentSearchOnewayOnePerCity(
        @Header("Authorization") token: String,
        @Query("featureName") featureName: String = UmbrellaFeature.CreateRecentSearchOnewayOnePerCity.featureName,
        @Body request: Request
    ): Response<RecentSearchCreationOnewayOnePerCityResponse>

    /**
     * Return-trip creation; as a suspend function it must be called from a coroutine, and Retrofit
     * throws on transport failures.
     */
    @TIMEOUT(timeout = Timeout.EXTRA_LONG)
    @GraphQL
    @POST("graphql")
    suspend fun createRecentSearchReturn(
        @Header("Authorization") token: String,
        @Query("featureName") featureName: String = UmbrellaFeature.CreateRecentSearchReturn.featureName,
        @Body request: Request
    ): Response<RecentSearchCreationReturnResponse>

    /**
     * Return-trip creation in the one-per-city form, parsed into its own response type instead of
     * the plain return one.
     */
    @TIMEOUT(timeout = Timeout.EXTRA_LONG)
    @GraphQL
    @POST("graphql")
    suspend fun createRecentSearchReturnOnePerCity(
        @Header("Authorization") token: String,
        @Query("featureName") featureName: String = UmbrellaFeature.CreateRecentSearchReturnOnePerCity.featureName,
        @Body request: Request
    ): Response<RecentSearchCreationReturnOnePerCityResponse>
}
