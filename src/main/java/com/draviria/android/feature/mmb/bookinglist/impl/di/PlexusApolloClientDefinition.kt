/*
 * Hands the scope's ApolloClient.Builder, rather than a built client, to a new PlexusApolloClient
 * for Koin. Injection parameters are not read, and resolution fails if no builder can be found in
 * the scope.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.di

import com.apollographql.apollo3.ApolloClient
import com.draviria.android.feature.mmb.bookinglist.impl.network.PlexusApolloClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PlexusApolloClientDefinition : Function2<Scope, ParametersHolder, PlexusApolloClient> {

	override fun invoke(scope: Scope, parameters: ParametersHolder): PlexusApolloClient {
		return PlexusApolloClient(
			scope.get<ApolloClient.Builder>()
		)
	}
}
