/*
 * Registers Koin factories for Apollo client builders: a named base builder with authorization,
 * the injected OkHttp client and every registered extension, and an unqualified one that adds
 * Sentry tracing on top.
 */
package com.draviria.android.app.di

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.network.okHttpClient
import com.draviria.android.app.main.network.NetworkAuthorizationInterceptor
import io.sentry.apollo3.sentryTracing
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Module declaring Apollo client builders, with and without Sentry tracing.
 */
internal val apolloNetModule = module {
    // The qualifier lets the unqualified factory below fetch this base builder rather than
    // resolving itself.
    factory(named("no-sentry-tracking")) {
        ApolloClient.Builder()
            .addHttpInterceptor(
                NetworkAuthorizationInterceptor(
                    loginEngine = get()
                )
            )
            .run {
                okHttpClient(get())
            }
            .apply {
                getAll<IApolloClientBuilderExtension>().forEach { it.apply(this) }
            }
    }

    factory {
        get<ApolloClient.Builder>(named("no-sentry-tracking")).sentryTracing(true)
    }
}
