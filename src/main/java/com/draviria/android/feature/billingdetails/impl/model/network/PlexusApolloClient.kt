/*
 * Holds one ApolloClient, built from the injected builder with a fixed server URL. Every mutation
 * or query call it creates gets the token's value as the Authorization header. The ApolloCall is
 * returned without being executed, so callers run it.
 */
package com.draviria.android.feature.billingdetails.impl.model.network

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query

internal class PlexusApolloClient(apolloClientBuilder: ApolloClient.Builder) {

    /**
     * The builder is configured and built once at construction, so every call made through this
     * instance shares this client.
     */
    private val client: ApolloClient = apolloClientBuilder
        .serverUrl("https://graphql.example/graphql")
        .build()

    fun <D : Mutation.Data> mutation(
        token: AuthToken,
        mutation: Mutation<D>
    ): ApolloCall<D> {
        return client
            .mutation(mutation)
            .addHttpHeader("Authorization", token.value)
    }

    fun <D : Query.Data> query(
        token: AuthToken,
        query: Query<D>
    ): ApolloCall<D> {
        return client
            .query(query)
            .addHttpHeader("Authorization", token.value)
    }
}
