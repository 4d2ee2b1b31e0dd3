/*
 * Wraps an ApolloClient bound to one GraphQL server URL and builds queries that carry the user's
 * bearer token as the Authorization header.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.network

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Query
import com.draviria.android.feature.account.api.domain.Account

class PlexusApolloClient(apolloClientBuilder: ApolloClient.Builder) {

    private val apolloClient = apolloClientBuilder
        .serverUrl("https://api.travel.example/graphql")
        .build()

    /**
     * Returns a call that has not run yet; the caller must execute it.
     */
    fun <D : Query.Data> query(
        account: Account.User,
        query: Query<D>,
    ): ApolloCall<D> = apolloClient
        .query(query)
        .addHttpHeader("Authorization", account.token.bearer)
}
