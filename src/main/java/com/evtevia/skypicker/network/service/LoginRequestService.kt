/*
 * Retrofit interface for account calls: password sign-in and sign-up, password reset, Google and
 * Facebook connect, magic-link creation and verification, an email check over GraphQL, and
 * sign-out. Every call except checkEmail takes a query map whose values are sent as already
 * encoded, and results come back as Observable, Single or Completable depending on the call.
 */
package com.evtevia.skypicker.network.service

import com.draviria.android.login.domain.model.network.CreateMagicLinkRequest
import com.draviria.android.login.domain.model.network.MagicSignInResponse
import com.draviria.mobile.retrograph.annotation.GraphQL
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.retrograph.model.Response
import com.evtevia.skypicker.model.user.CheckEmailMutation
import com.draviria.android.feature.account.impl.network.FacebookSignIn
import com.evtevia.skypicker.model.user.FacebookSignInResponse
import com.evtevia.skypicker.model.user.ForgottenPasswordResponse
import com.draviria.android.feature.account.impl.network.GoogleSignIn
import com.evtevia.skypicker.model.user.GoogleSignInResponse
import com.draviria.android.feature.account.impl.network.SignIn
import com.evtevia.skypicker.model.user.SignInResponse
import com.draviria.android.feature.account.impl.network.SignUp
import com.evtevia.skypicker.model.user.SignUpResponse

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface LoginRequestService {

    @POST("user.login")
    fun signIn(
        @Body request: SignIn,
        @QueryMap(encoded = true) query: Map<String, String>
    ): Observable<SignInResponse>

    @POST("user.save")
    fun signUp(
        @Body request: SignUp,
        @QueryMap(encoded = true) query: Map<String, String>
    ): Observable<SignUpResponse>

    /**
     * The password reset request reuses the SignIn body type rather than a type of its own.
     */
    @POST("user.resetPassword")
    fun forgottenPassword(
        @Body request: SignIn,
        @QueryMap(encoded = true) query: Map<String, String>
    ): Observable<ForgottenPasswordResponse>

    @POST("oauth.google.connect")
    fun googleSignIn(
        @Body request: GoogleSignIn,
        @QueryMap(encoded = true) query: Map<String, String>
    ): Observable<GoogleSignInResponse>

    @POST("oauth.facebook.connect")
    fun facebookSignIn(
        @Body request: FacebookSignIn,
        @QueryMap(encoded = true) query: Map<String, String>
    ): Observable<FacebookSignInResponse>

    /**
     * token is a plain query parameter that Retrofit encodes, unlike the entries of the map beside
     * it.
     */
    @GET("magic.verify")
    fun magicSignIn(
        @Query("token") token: String,
        @QueryMap(encoded = true) query: Map<String, String>
    ): Single<MagicSignInResponse>

    /**
     * As a Completable, only success or error reaches the caller; no response body is decoded.
     */
    @POST("magic.create")
    fun requestMagicLink(
        @Body request: CreateMagicLinkRequest,
        @QueryMap(encoded = true) query: Map<String, String>
    ): Completable

    @GraphQL
    @POST("https://graphql.booking.example/")
    fun checkEmail(@Body request: Request): Single<Response<CheckEmailMutation.Response>>

    /**
     * The caller supplies the complete Authorization header value, including any scheme prefix.
     */
    @POST("user.logout")
    fun signOut(
        @Header("Authorization") authorizationHeader: String,
        @QueryMap(encoded = true) query: Map<String, String>
    ): Completable

}
