/*
 * Wraps one Apollo GraphQL client pointed at a fixed server URL. It offers query and mutation
 * calls that each carry the given user's bearer token as a header.
 */
package com.draviria.android.feature.notification.settings.impl.network

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.draviria.android.feature.account.api.domain.Account

/**
 * The signed-in user's token goes on each call as its Authorization header.
 */
internal class PlexusApolloClient(
    apolloClientBuilder: ApolloClient.Builder
) {
    /**
     * Built once at construction, so every call from this instance shares the same client and
     * server URL.
     */
    private val apolloClient = apolloClientBuilder
        .serverUrl("https://api.example/graphql")
        .build()

    /**
     * Returns the call without executing it; running it and handling errors is up to the caller.
     */
    fun <D : Query.Data> query(credentials: Account.User, query: Query<D>): ApolloCall<D> =
        apolloClient.query(query)
            .addHttpHeader("Authorization", credentials.token.bearer)

    fun <D : Mutation.Data> mutation(credentials: Account.User, mutation: Mutation<D>): ApolloCall<D> =
        apolloClient.mutation(mutation)
            .addHttpHeader("Authorization", credentials.token.bearer)
}
