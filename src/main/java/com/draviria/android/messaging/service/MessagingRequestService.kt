/*
 * Declares the Retrofit endpoints that register, update and delete a messaging token. Each call
 * sends the caller-supplied value in the Authorization header.
 */
package com.draviria.android.messaging.service

import com.draviria.android.messaging.model.network.TokenRegistration
import com.draviria.android.messaging.model.network.TokenRegistrationResponse
import com.draviria.android.messaging.model.network.TokenUpdate

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface MessagingRequestService {

    /**
     * The result is wrapped in Response, so a non-success HTTP status arrives as a value, not as
     * an error. In that case its body may be null.
     */
    @POST("token")
    fun registerToken(@Query("locale") locale: String,
                      @Header("Authorization") authorization: String,
                      @Body registration: TokenRegistration): Single<Response<TokenRegistrationResponse>>

    /**
     * A Completable only signals completion or failure. tokenId fills the {tokenId} path segment.
     */
    @PUT("token/{tokenId}")
    fun updateToken(@Path("tokenId") tokenId: Int,
                    @Query("locale") locale: String,
                    @Header("Authorization") authorization: String,
                    @Body update: TokenUpdate): Completable

    /**
     * No request body is sent; the token is identified only by the path id.
     */
    @DELETE("token/{tokenId}")
    fun unregisterToken(@Path("tokenId") tokenId: Int,
                        @Header("Authorization") authorization: String): Completable
}
