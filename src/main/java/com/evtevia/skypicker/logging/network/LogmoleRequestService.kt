/*
 * Retrofit API that POSTs a LogmoleRequest to the logmole path and returns a Completable.
 */
package com.evtevia.skypicker.logging.network

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface LogmoleRequestService {

    @POST("logmole")
    fun uploadEvents(@Body request: LogmoleRequest): Completable
}
