/*
 * Retrofit endpoint that POSTs a LogmoleRequest body to the relative path logmole, tagged with the
 * LONG timeout; the Completable signals only success or failure.
 */
package com.draviria.android.feature.tracking.network

import com.draviria.android.shared.network.Timeout
import com.draviria.android.shared.network.annotations.TIMEOUT
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface LogmoleRequestService {

    @POST("logmole")
    @TIMEOUT(timeout = Timeout.LONG)
    fun uploadEvents(@Body request: LogmoleRequest): Completable
}
