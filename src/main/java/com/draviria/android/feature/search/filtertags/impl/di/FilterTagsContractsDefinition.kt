/*
 * Supplies Koin with a FilterTagsContracts built without dependencies. FilterTagsContractsBinding
 * exposes it under IFilterTagsContracts when applied to this definition.
 */
package com.draviria.android.feature.search.filtertags.impl.di

import com.draviria.android.feature.search.filtertags.impl.navigation.FilterTagsContracts
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal data object FilterTagsContractsDefinition : Function2<Scope, ParametersHolder, FilterTagsContracts> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): FilterTagsContracts =
            FilterTagsContracts()
}
