package com.draviria.android.feature.helpdesk.network

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Query

/**
 * The help GraphQL server's client; the builder's interceptors add the signed-in user's token.
 */
class HelpdeskApolloClient(apolloClientBuilder: ApolloClient.Builder) {

    private val apolloClient = apolloClientBuilder.serverUrl("https://help.example/graphql").build()

    fun <D : Query.Data> query(query: Query<D>): ApolloCall<D> = apolloClient.query(query)
}
