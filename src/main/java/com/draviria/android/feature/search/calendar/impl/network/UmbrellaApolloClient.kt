/*
 * Wraps an Apollo client pointed at the umbrella GraphQL endpoint, with the server URL tagged by
 * the ItineraryPricesCalendar feature name so that its queries are sent there.
 */
package com.draviria.android.feature.search.calendar.impl.network

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Query
import com.draviria.android.feature.search.base.network.UmbrellaFeature

class UmbrellaApolloClient(
    private val apolloClientBuilder: ApolloClient.Builder,
) : IUmbrellaApolloClient {

    /**
     * The client is built once, when this object is constructed, and every query shares it.
     */
    private val apolloClient: ApolloClient = apolloClientBuilder
        .serverUrl("https://api.travel-search.example/umbrella/v2/graphql?featureName=${UmbrellaFeature.ItineraryPricesCalendar.featureName}")
        .build()

    /**
     * Calls go straight to the wrapped client, without any extra headers or policies.
     */
    override fun <D : Query.Data> query(query: Query<D>): ApolloCall<D> {
        return apolloClient.query(query)
    }
}
