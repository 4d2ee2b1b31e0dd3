/*
 * Holds one Apollo client, built once from the injected builder with a fixed server URL, and
 * exposes only queries.
 */
package com.draviria.android.feature.creditbalance.impl.network

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Query

class PlexusApolloClient(apolloClientBuilder: ApolloClient.Builder) {

    private val apolloClient = apolloClientBuilder.serverUrl("https://graphql.example/graphql").build()

    /**
     * Returns a call that has not run yet, so the caller decides how to execute it.
     */
    fun <D : Query.Data> query(query: Query<D>): ApolloCall<D> = apolloClient.query(query)
}
