/*
 * Koin factory function that returns a new LoadingPricesFactory. It takes no dependencies, so
 * neither the scope nor the parameters holder is read.
 */
package com.draviria.android.feature.search.calendar.impl.di

import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.LoadingPricesFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadingPricesDefinition : Function2<Scope, ParametersHolder, LoadingPricesFactory> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoadingPricesFactory {
        return LoadingPricesFactory()
    }
}
