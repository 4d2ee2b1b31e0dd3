/*
 * Holds one ApolloClient bound to a fixed GraphQL server and hands out mutation calls on it.
 */
package com.draviria.android.feature.personaldetails.impl.network

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation

internal class PlexusApolloClient(
    apolloClientBuilder: ApolloClient.Builder
) {

    private val PLEXUS_URL = "https://plexus-prod.api.example/graphql"

    private val apolloClient: ApolloClient = apolloClientBuilder
        .serverUrl(PLEXUS_URL)
        .build()

    /**
     * Returns the call without executing it, so callers run execute() themselves.
     */
    fun <D : Mutation.Data> mutation(mutation: Mutation<D>): ApolloCall<D> =
        apolloClient.mutation(mutation)
}
