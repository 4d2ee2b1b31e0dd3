/*
 * Declares the account endpoints as a Retrofit interface. Retrofit builds the implementation,
 * resolves each relative path against its base URL and converts bodies with its configured
 * converter. Most calls take a query map that is sent as-is, because encoded = true tells Retrofit
 * that its keys and values are already URL-encoded.
 */
package com.draviria.android.feature.account.impl.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

internal interface LoginRequestService {
    @POST("user.login")
    suspend fun signIn(
        @Body request: SignIn,
        @QueryMap(encoded = true) query: Map<String, String>,
    ): SignInResponse

    @POST("user.save")
    suspend fun signUp(
        @Body request: SignUp,
        @QueryMap(encoded = true) query: Map<String, String>,
    ): SignUpResponse

    /**
     * Returns Unit, so any response body is discarded; a non-2xx status still surfaces as an
     * HttpException.
     */
    @POST("user.logout")
    suspend fun signOut(
        @Header("Authorization") authorizationHeader: String,
        @QueryMap(encoded = true) query: Map<String, String>,
    )

    @POST("user.resetPassword")
    suspend fun forgottenPassword(
        @Body request: SignIn,
        @QueryMap(encoded = true) query: Map<String, String>,
    ): ForgottenPasswordResponse

    /**
     * Takes only app_id as a query parameter instead of a map, and adds an Authorization header.
     */
    @POST("user.changePassword")
    suspend fun changePassword(
        @Header("Authorization") authorization: String,
        @Query(value = "app_id", encoded = true) appId: String,
        @Body request: ChangePassword,
    ): SignInResponse

    @POST("user.exists")
    suspend fun userExists(
        @Body request: UserExists,
        @QueryMap(encoded = true) query: Map<String, String>,
    ): UserExistsResponse

    @POST("oauth.google.connect")
    suspend fun googleSignIn(
        @Body request: GoogleSignIn,
        @QueryMap(encoded = true) query: Map<String, String>,
    ): GoogleSignInResponse

    @POST("oauth.facebook.connect")
    suspend fun facebookSignIn(
        @Body request: FacebookSignIn,
        @QueryMap(encoded = true) query: Map<String, String>,
    ): FacebookSignInResponse

    @POST("magic.create")
    suspend fun requestMagicLink(
        @Body request: CreateMagicLinkRequest,
        @QueryMap(encoded = true) query: Map<String, String>,
    )

    /**
     * Wrapped in Response, so a non-2xx reply is returned rather than thrown and the caller can
     * read the status and error body. Retrofit URL-encodes the token because encoded is not set.
     */
    @GET("magic.verify")
    suspend fun magicSignIn(
        @Query("token") token: String,
        @QueryMap(encoded = true) query: Map<String, String>,
    ): Response<MagicSignInResponse>

    @POST("user.verifyEmail")
    suspend fun verifyEmail(
        @Body request: VerifyEmailRequest,
        @QueryMap(encoded = true) query: Map<String, String>,
    ): VerifyEmailResponse
}
