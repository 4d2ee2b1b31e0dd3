/*
 * Wraps an Apollo client that is built once, at construction, with a fixed server URL, and hands
 * out query calls for it.
 */
package com.draviria.android.feature.search.pricealert.impl.network

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Query

internal class PlexusApolloClient(
    apolloClientBuilder: ApolloClient.Builder
) {
    private val apolloClient = apolloClientBuilder
        .serverUrl("https://graphql.example/graphql")
        .build()

    /**
     * Returns the call without running it; the caller executes it.
     */
    fun <D : Query.Data> query(query: Query<D>): ApolloCall<D> = apolloClient
        .query(query)
}
