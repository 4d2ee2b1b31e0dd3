/*
 * Retrofit interface for the "lounge" endpoint, with an RxJava Single call and a suspend call that
 * return the same lounge array, both sending the options map as already-encoded query parameters.
 */
package com.draviria.android.managemybooking.network.service

import com.draviria.android.managemybooking.model.network.Lounge
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface LoungesRequestService {
    @GET("lounge")
    fun getLoungesDeprecated(
        @QueryMap(encoded = true) options: Map<String, String?>
    ): Single<Response<Array<Lounge>>>

    @GET("lounge")
    suspend fun getLounges(
        @QueryMap(encoded = true) options: Map<String, String?>
    ): Response<Array<Lounge>>

    /**
     * Query keys for the options map; IATA supplies the key "iata".
     */
    enum class Params(val key: String, private val defaultValue: String? = null) {
        IATA("iata");
    }
}
