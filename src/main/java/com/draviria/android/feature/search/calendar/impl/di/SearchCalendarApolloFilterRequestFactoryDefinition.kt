/*
 * Supplies a Koin definition that builds an ApolloFilterRequestFactory. It resolves the factory's
 * single FeatureConfig dependency from the scope.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.search.calendar.impl.network.ApolloFilterRequestFactory
import com.draviria.android.shared.remoteconfig.domain.FeatureConfig

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchCalendarApolloFilterRequestFactoryDefinition : Function2<Scope, ParametersHolder, ApolloFilterRequestFactory> {
    /**
     * The parameters holder is ignored, so the result depends only on what the scope resolves for
     * FeatureConfig.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ApolloFilterRequestFactory =
        ApolloFilterRequestFactory(
            scope.get<FeatureConfig>()
        )
}
