/*
 * Runs any Apollo GraphQL query and returns the ApolloCall for the caller to execute.
 */
package com.draviria.android.feature.search.calendar.impl.network

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Query

interface IUmbrellaApolloClient {
    fun <D : Query.Data> query(query: Query<D>): ApolloCall<D>
}
