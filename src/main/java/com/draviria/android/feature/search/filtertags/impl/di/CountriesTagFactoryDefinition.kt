/*
 * Supplies Koin with a new CountriesTagFactory that needs no injected dependencies; whether one
 * instance is shared depends on how the module declares it.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import com.draviria.android.feature.search.filtertags.impl.domain.CountriesTagFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal data object CountriesTagFactoryDefinition : Function2<Scope, ParametersHolder, CountriesTagFactory> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): CountriesTagFactory =
            CountriesTagFactory()
}
