/*
 * Definition for the base Apollo request factory, which takes no dependencies.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.search.calendar.impl.network.ApolloRequestFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchCalendarApolloRequestFactoryDefinition : Function2<Scope, ParametersHolder, ApolloRequestFactory> {
    /**
     * Each call returns a new instance and reads neither the scope nor the parameters.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ApolloRequestFactory =
        ApolloRequestFactory()
}
