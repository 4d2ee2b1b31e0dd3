/*
 * Abstracts turning any GraphQL query into an Apollo call, so callers need no client.
 */
package com.draviria.android.feature.search.onewayoffer.impl.network

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Query

interface IUmbrellaClient {
    fun <D : Query.Data> query(query: Query<D>): ApolloCall<D>
}
