/*
 * Implements the query abstraction with one Apollo client, built once at construction from the
 * injected builder, with a fixed server address.
 */
package com.draviria.android.feature.search.onewayoffer.impl.network

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Query
import com.draviria.android.feature.search.base.network.UmbrellaFeature

internal class UmbrellaClient(
    apolloClientBuilder: ApolloClient.Builder,
) : IUmbrellaClient {

    /**
     * The feature name goes in the URL's query string, so every request from this client carries
     * the same feature tag.
     */
    private val apolloClient = apolloClientBuilder
        .serverUrl(
            serverUrl = "https://api.travel.example/umbrella/v2/graphql?featureName=" +
                    UmbrellaFeature.UpcomingTrip.featureName,
        )
        .build()

    /**
     * Only creates the call; the caller must execute it.
     */
    override fun <D : Query.Data> query(query: Query<D>): ApolloCall<D> =
        apolloClient.query(query)
}
