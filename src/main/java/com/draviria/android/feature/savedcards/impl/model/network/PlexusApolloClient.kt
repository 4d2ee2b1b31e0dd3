/*
 * Routes GraphQL queries and mutations to one of two prebuilt Apollo clients, sandbox or
 * production. It adds the caller's token to each call, unchanged, as the Authorization header.
 * Calls come back unexecuted, so the caller decides when to run them.
 */
package com.draviria.android.feature.savedcards.impl.model.network

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query

class PlexusApolloClient(
    apolloClientBuilder: ApolloClient.Builder
) {
    private val prodClient = apolloClientBuilder.serverUrl("https://api-prod.payments.example/graphql").build()
    /**
     * Both clients come from the one shared builder, and each is built right after its server URL
     * is set.
     */
    private val sandboxClient = apolloClientBuilder.serverUrl("https://api-sandbox.payments.example/graphql").build()

    fun <D : Mutation.Data> mutation(
        isSandbox: Boolean,
        token: String,
        mutation: Mutation<D>
    ): ApolloCall<D> {
        return client(isSandbox).mutation(mutation).addHttpHeader("Authorization", token)
    }

    fun <D : Query.Data> query(isSandbox: Boolean, token: String, query: Query<D>): ApolloCall<D> {
        return client(isSandbox).query(query).addHttpHeader("Authorization", token)
    }

    private fun client(isSandbox: Boolean): ApolloClient {
        return if (isSandbox) {
            sandboxClient
        } else {
            prodClient
        }
    }
}
