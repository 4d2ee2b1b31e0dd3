/*
 * Retrofit endpoint that POSTs an already-encoded OkHttp body to the relative "mobile" path under
 * the shared long-timeout annotation.
 */
package com.draviria.android.feature.tracking.sender.network

import com.draviria.android.shared.network.Timeout
import com.draviria.android.shared.network.annotations.TIMEOUT
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

internal interface LogladyRequestService {

    @TIMEOUT(timeout = Timeout.LONG)
    @POST("mobile")
    suspend fun uploadBatch(@Body requestBody: RequestBody)
}
