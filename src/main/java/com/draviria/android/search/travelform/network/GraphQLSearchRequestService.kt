/*
 * Retrofit service in which every method POSTs a Request body to the same relative "graphql" path.
 * Because the verb and path never change, the query that runs is carried inside the Request. The
 * method only fixes which payload type the Response wrapper is parsed into. The caller must
 * therefore pair each request with the method whose response type fits it. Most methods return an
 * RxJava Observable. Only getFlightDetails returns a Single.
 */
package com.draviria.android.search.travelform.network

import com.draviria.android.search.travelform.network.response.aggregationflights.AggregationFlights
import com.draviria.android.search.travelform.network.response.aggregationflights.CalendarPrices
import com.draviria.android.search.travelform.network.response.getflights.Flights
import com.draviria.android.search.travelform.network.response.multiflights.FlightsMulti
import com.draviria.android.search.travelform.network.response.nomad.NomadFlights
import com.draviria.android.search.watchdog.network.GetMultiFlightPrices
import com.draviria.android.search.watchdog.network.GetSingleFlightPrices
import com.draviria.mobile.retrograph.annotation.GraphQL
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.model.Response
import com.evtevia.skypicker.model.amenities.network.FlightDetails
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface GraphQLSearchRequestService {

    @GraphQL
    @POST("graphql")
    fun getFlights(
        @Body request: Request
    ): Observable<Response<Flights>>

    @GraphQL
    @POST("graphql")
    fun getAggregationFlights(
        @Body request: Request
    ): Observable<Response<AggregationFlights>>

    @GraphQL
    @POST("graphql")
    fun getNomadFlights(
        @Body request: Request
    ): Observable<Response<NomadFlights>>

    /**
     * As a Single, this emits exactly one response or one error, unlike the Observable methods
     * around it.
     */
    @GraphQL
    @POST("graphql")
    fun getFlightDetails(
        @Body request: Request
    ): Single<Response<FlightDetails>>

    @GraphQL
    @POST("graphql")
    fun getCalendarPrices(
        @Body request: Request
    ): Observable<Response<CalendarPrices>>

    @GraphQL
    @POST("graphql")
    fun getMultiFlights(
        @Body request: Request
    ): Observable<Response<FlightsMulti>>

    /**
     * Both price methods use types from the watchdog network package, but they share this
     * service's endpoint and its request shape.
     */
    @GraphQL
    @POST("graphql")
    fun getSingleFlightPrices(
        @Body request: Request
    ): Observable<Response<GetSingleFlightPrices>>

    @GraphQL
    @POST("graphql")
    fun getMultiFlightPrices(
        @Body request: Request
    ): Observable<Response<GetMultiFlightPrices>>
}
