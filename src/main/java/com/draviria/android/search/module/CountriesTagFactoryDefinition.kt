/*
 * Creates a CountriesTagFactory for Koin through its no-argument constructor, so neither the scope
 * nor the passed definition parameters are used.
 */
package com.draviria.android.search.module

import com.draviria.android.search.travelresults.model.tag.CountriesTagFactory
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CountriesTagFactoryDefinition : Function2<Scope, DefinitionParameters, CountriesTagFactory> {
    override fun invoke(scope: Scope, it: DefinitionParameters): CountriesTagFactory {
        return CountriesTagFactory()
    }
}
