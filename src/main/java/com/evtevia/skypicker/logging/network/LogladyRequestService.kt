/*
 * Retrofit endpoint that posts an upload request to the mobile path.
 */
package com.evtevia.skypicker.logging.network

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface LogladyRequestService {

    @POST("mobile")
    fun uploadEvents(@Body request: LogladyRequest?): Completable
}
