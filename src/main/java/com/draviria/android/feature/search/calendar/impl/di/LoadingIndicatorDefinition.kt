/*
 * Koin factory function that builds LoadingIndicatorFactory around the VisibleDatesIntervalFactory
 * obtained from the scope. Passed parameters are ignored.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.search.calendar.impl.network.VisibleDatesIntervalFactory
import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.LoadingIndicatorFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadingIndicatorDefinition : Function2<Scope, ParametersHolder, LoadingIndicatorFactory> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoadingIndicatorFactory {
        // Resolved from the scope on each call; whether the instance is shared depends on how
        // VisibleDatesIntervalFactory is registered.
        val dateIntervalFactory = scope.get<VisibleDatesIntervalFactory>()
        return LoadingIndicatorFactory(dateIntervalFactory)
    }
}
