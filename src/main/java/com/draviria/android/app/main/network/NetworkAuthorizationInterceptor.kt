package com.draviria.android.app.main.network

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginEngine

/**
 * Signs the app's GraphQL requests as the account signed in when each request is sent: a user by
 * its bearer token, a guest of one booking by its simple token; with nobody signed in the request
 * goes as it is.
 */
class NetworkAuthorizationInterceptor(private val loginEngine: ILoginEngine) : HttpInterceptor {

    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        val signed = when (val account = loginEngine.account.value) {
            is Account.User -> request.newBuilder().addHeader("Authorization", account.token.bearer).build()
            is Account.SingleBooking -> request.newBuilder().addHeader("KW-Simple-Token", account.simpleToken).build()
            null -> request
        }
        return chain.proceed(signed)
    }
}
