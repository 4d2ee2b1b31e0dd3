/*
 * Declares the Retrofit call that posts a push token registration for one account; the caller
 * supplies the authorization header value and the locale query.
 */
package com.draviria.android.feature.pushnotification.impl.network

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface PushTokenRequestService {

    /**
     * Returns Unit, so only the HTTP outcome matters, and Retrofit reports a non-2xx response as a
     * thrown exception.
     */
    @POST("account-api/v1/accounts/{account_id}/tokens")
    suspend fun registerToken(
        @Header("Authorization") authorization: String,
        @Path("account_id") accountId: String,
        @Query("locale") locale: String,
        @Body tokenRegistration: TokenRegistration
    )
}
