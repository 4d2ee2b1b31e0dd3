package com.draviria.android.app.main.network

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import com.draviria.android.feature.account.api.domain.ILoginEngine

/**
 * Signs the app's GraphQL requests as the user signed in when each request is sent (its bearer
 * token). A request that carries its own Authorization header, or sent with no user signed in,
 * goes as it is.
 */
class NetworkAuthorizationInterceptor(private val loginEngine: ILoginEngine) : HttpInterceptor {

    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        val user = loginEngine.user
        if (user == null || request.headers.any { it.name.equals(AUTHORIZATION, ignoreCase = true) }) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().addHeader(AUTHORIZATION, user.token.bearer).build())
    }

    private companion object {
        const val AUTHORIZATION = "Authorization"
    }
}
