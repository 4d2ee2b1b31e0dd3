/*
 * Wraps one Apollo GraphQL client, built once from the injected builder with a fixed server URL.
 * It hands out unexecuted query and mutation calls, each carrying an Authorization header.
 */
package com.draviria.android.feature.account.impl.network

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Query
import com.draviria.android.feature.account.api.domain.Account

class PlexusApolloClient(
    apolloClientBuilder: ApolloClient.Builder
) {
    private val apolloClient = apolloClientBuilder
        .serverUrl("https://api.example/graphql")
        .build()

    /**
     * Builds the header from a raw token by prefixing it, so token abc gives "Bearer abc".
     */
    fun <D : Query.Data> query(token: String, query: Query<D>): ApolloCall<D> {
        return apolloClient.query(query)
            .addHttpHeader("Authorization", "Bearer $token")
    }

    /**
     * Unlike the token overload, this takes the header value as-is from the account's token.bearer
     * and adds no prefix.
     */
    fun <D : Query.Data> query(account: Account.User, query: Query<D>): ApolloCall<D> {
        return apolloClient.query(query)
            .addHttpHeader("Authorization", account.token.bearer)
    }

    fun <D : Mutation.Data> mutation(account: Account.User, mutation: Mutation<D>): ApolloCall<D> {
        return apolloClient.mutation(mutation)
            .addHttpHeader("Authorization", account.token.bearer)
    }
}
