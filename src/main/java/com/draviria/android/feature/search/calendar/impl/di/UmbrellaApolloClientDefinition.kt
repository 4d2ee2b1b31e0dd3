/*
 * Public Koin factory function that creates UmbrellaApolloClient from an ApolloClient.Builder
 * resolved from the scope. Resolution parameters are ignored.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.apollographql.apollo3.ApolloClient
import com.draviria.android.feature.search.calendar.impl.network.UmbrellaApolloClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UmbrellaApolloClientDefinition : Function2<Scope, ParametersHolder, UmbrellaApolloClient> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UmbrellaApolloClient {
        // Needs an ApolloClient.Builder binding in the scope; without one, resolution throws.
        val builder = scope.get<ApolloClient.Builder>()
        return UmbrellaApolloClient(builder)
    }
}
