/*
 * Declares Retrofit suspend endpoints for search-result itineraries, one per trip shape: one-way,
 * return, multi-city, one-per-city one-way and return, and nomad. All POST a GraphQL request to
 * the same graphql path. They differ in the featureName query default, the response type and
 * whether a sequence-number header is sent. Each sends bearerToken as the Authorization header and
 * carries the long timeout and HTTP error logging annotations.
 */
package com.draviria.android.feature.search.results.impl.network.datasource

import com.draviria.android.feature.search.base.network.UmbrellaFeature
import com.draviria.android.feature.search.results.impl.network.model.response.MultiCityItinerariesResponse
import com.draviria.android.feature.search.results.impl.network.model.response.NomadItinerariesResponse
import com.draviria.android.feature.search.results.impl.network.model.response.OneWayItinerariesResponse
import com.draviria.android.feature.search.results.impl.network.model.response.OneWayOnePerCityItinerariesResponse
import com.draviria.android.feature.search.results.impl.network.model.response.ReturnItinerariesResponse
import com.draviria.android.feature.search.results.impl.network.model.response.ReturnOnePerCityItinerariesResponse
import com.draviria.android.shared.network.Timeout
import com.draviria.android.shared.network.annotations.LogHttpError
import com.draviria.android.shared.network.annotations.TIMEOUT
import com.draviria.mobile.retrograph.annotation.GraphQL
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.model.Response

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ResultsApiService {

    /**
     * One-way searches send requestSequenceNumber in the KW-Request-Sequence-Number header.
     * bearerToken may be null, in which case Retrofit leaves the Authorization header out.
     */
    @LogHttpError
    @TIMEOUT(timeout = Timeout.LONG)
    @GraphQL
    @POST("graphql")
    suspend fun getOneWayItineraries(
        @Header("Authorization") bearerToken: String?,
        @Query("featureName") featureName: String = UmbrellaFeature.OnewayItineraries.featureName,
        @Header("KW-Request-Sequence-Number") requestSequenceNumber: Int,
        @Body request: Request
    ): Response<OneWayItinerariesResponse>

    /**
     * Return searches carry the same sequence-number header as one-way, and these two are the only
     * endpoints here that take one.
     */
    @LogHttpError
    @TIMEOUT(timeout = Timeout.LONG)
    @GraphQL
    @POST("graphql")
    suspend fun getReturnItineraries(
        @Header("Authorization") bearerToken: String?,
        @Query("featureName") featureName: String = UmbrellaFeature.ReturnItineraries.featureName,
        @Header("KW-Request-Sequence-Number") requestSequenceNumber: Int,
        @Body request: Request
    ): Response<ReturnItinerariesResponse>

    /**
     * Multi-city and the endpoints below take no sequence number; their parameters are the token,
     * featureName and body.
     */
    @LogHttpError
    @TIMEOUT(timeout = Timeout.LONG)
    @GraphQL
    @POST("graphql")
    suspend fun getMultiCityItineraries(
        @Header("Authorization") bearerToken: String?,
        @Query("featureName") featureName: String = UmbrellaFeature.MulticityItineraries.featureName,
        @Body request: Request
    ): Response<MultiCityItinerariesResponse>

    /**
     * One-per-city one-way has its own featureName default and response type but the same request
     * shape.
     */
    @LogHttpError
    @TIMEOUT(timeout = Timeout.LONG)
    @GraphQL
    @POST("graphql")
    suspend fun getOneWayOnePerCityItineraries(
        @Header("Authorization") bearerToken: String?,
        @Query("featureName") featureName: String = UmbrellaFeature.OnewayOnePerCityItineraries.featureName,
        @Body request: Request
    ): Response<OneWayOnePerCityItinerariesResponse>

    /**
     * This is the return counterpart of the one-per-city call above, decoded into
     * ReturnOnePerCityItinerariesResponse.
     */
    @LogHttpError
    @TIMEOUT(timeout = Timeout.LONG)
    @GraphQL
    @POST("graphql")
    suspend fun getReturnOnePerCityItineraries(
        @Header("Authorization") bearerToken: String?,
        @Query("featureName") featureName: String = UmbrellaFeature.ReturnOnePerCityItineraries.featureName,
        @Body request: Request
    ): Response<ReturnOnePerCityItinerariesResponse>

    /**
     * Nomad itineraries use the same token and body parameters, selecting the feature through
     * NomadItineraries.
     */
    @LogHttpError
    @TIMEOUT(timeout = Timeout.LONG)
    @GraphQL
    @POST("graphql")
    suspend fun getNomadItineraries(
        @Header("Authorization") bearerToken: String?,
        @Query("featureName") featureName: String = UmbrellaFeature.NomadItineraries.featureName,
        @Body request: Request
    ): Response<NomadItinerariesResponse>
}
