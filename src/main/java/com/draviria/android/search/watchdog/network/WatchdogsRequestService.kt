/*
 * Declares the Retrofit endpoints for watchdogs. The list endpoint takes query parameters that are
 * already encoded, and the delete and create endpoints post a body. Those two wrap the result in
 * Response so that callers can read the HTTP status.
 */
package com.draviria.android.search.watchdog.network

import com.draviria.android.search.watchdog.model.WatchdogForm
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface WatchdogsRequestService {

    @GET("list")
    fun listWatchdogs(@QueryMap(encoded = true) options: Map<String, String>): Observable<WatchdogListResponse>

    @POST("delete")
    fun deleteWatchdog(@Body options: Map<String, String>): Observable<Response<WatchdogResponse>>

    @POST("create")
    fun createWatchdog(@Body watchdogForm: WatchdogForm): Observable<Response<WatchdogResponse>>
}
