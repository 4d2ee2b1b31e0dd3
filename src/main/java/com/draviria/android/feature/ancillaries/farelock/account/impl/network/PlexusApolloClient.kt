/*
 * Wraps one Apollo GraphQL client fixed to a single server URL and issues queries on behalf of a
 * signed-in user.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.network

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Query
import com.draviria.android.feature.account.api.domain.Account

class PlexusApolloClient(apolloClientBuilder: ApolloClient.Builder) {

    private val apolloClient: ApolloClient = apolloClientBuilder
        .serverUrl("https://graphql-api.example/graphql")
        .build()

    /**
     * Returns an unexecuted call that the caller must execute, with the user's token value sent as
     * the Authorization header.
     */
    fun <D : Query.Data> query(
        account: Account.User,
        query: Query<D>,
    ): ApolloCall<D> = apolloClient
        .query(query)
        .addHttpHeader("Authorization", account.token.bearer)

    companion object
}
