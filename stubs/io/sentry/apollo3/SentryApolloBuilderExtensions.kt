// Stands in for Sentry's Apollo 3 integration (io.sentry:sentry-apollo-3, not served here): sentryTracing
// adds an HTTP interceptor that leaves a Sentry breadcrumb for each GraphQL request and, when asked,
// reports a failed one to Sentry.
package io.sentry.apollo3

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain
import io.sentry.Breadcrumb
import io.sentry.Sentry

fun ApolloClient.Builder.sentryTracing(captureFailedRequests: Boolean = false): ApolloClient.Builder =
    addHttpInterceptor(SentryApollo3HttpInterceptor(captureFailedRequests))

class SentryApollo3HttpInterceptor(private val captureFailedRequests: Boolean = false) : HttpInterceptor {

    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        val response = chain.proceed(request)
        Sentry.addBreadcrumb(Breadcrumb.http(request.url, request.method.name, response.statusCode))
        if (captureFailedRequests && response.statusCode >= 500) {
            Sentry.captureMessage("GraphQL request to ${request.url} failed with ${response.statusCode}")
        }
        return response
    }
}
