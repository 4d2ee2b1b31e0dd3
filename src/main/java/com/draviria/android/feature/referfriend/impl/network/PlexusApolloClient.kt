/*
 * Wraps one Apollo GraphQL client fixed to a single server URL and builds calls that are either
 * anonymous or carry the user's bearer token in the Authorization header; callers still execute
 * the returned call.
 */
package com.draviria.android.feature.referfriend.impl.network

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.draviria.android.feature.account.api.domain.Account

class PlexusApolloClient(
    apolloClientBuilder: ApolloClient.Builder,
) {

    /**
     * Built once at construction, so every call from this instance shares the same client and URL.
     */
    private val apolloClient = apolloClientBuilder
        .serverUrl("https://api.example/graphql")
        .build()

    fun <D : Query.Data> query(query: Query<D>) = apolloClient.query(query)

    fun <D : Query.Data> query(
        account: Account.User,
        query: Query<D>,
    ) = apolloClient
        .query(query)
        .addHttpHeader("Authorization", account.token.bearer)

    fun <D : Mutation.Data> mutation(
        account: Account.User,
        mutation: Mutation<D>,
    ) = apolloClient
        .mutation(mutation)
        .addHttpHeader("Authorization", account.token.bearer)
}
