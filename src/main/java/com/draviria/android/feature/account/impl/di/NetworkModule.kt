package com.draviria.android.feature.account.impl.di

import com.apollographql.apollo3.ApolloClient
import com.draviria.android.feature.account.impl.network.LoginRequestService
import com.draviria.android.feature.account.impl.network.PlexusApolloClient
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.baseUrl
import com.draviria.android.shared.network.di.requestService
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The account's servers: the sign-in service on the auth host and the account GraphQL client,
 * also in an untraced form (named "no-sentry-tracking") for the token checks.
 */
internal val networkModule = module {
    baseUrl(BaseUrl.AUTH, "https://auth.travel.example/v1/")
    factory { requestService<LoginRequestService>(BaseUrl.AUTH) }
    factory { PlexusApolloClient(get<ApolloClient.Builder>()) }
    factory(named("no-sentry-tracking")) { PlexusApolloClient(get<ApolloClient.Builder>(named("no-sentry-tracking"))) }
}
