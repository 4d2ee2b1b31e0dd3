/*
 * Supplies a NoResultsEventFactory whose single dependency, searchCommonPropertiesStore, is looked
 * up by type in the scope. The ParametersHolder argument goes unused.
 */
package com.draviria.android.feature.search.results.ui.di

import com.draviria.android.feature.search.results.ui.noresults.NoResultsEventFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val noResultsEventFactoryDefinition: Scope.(ParametersHolder) -> NoResultsEventFactory = {
    NoResultsEventFactory(searchCommonPropertiesStore = get())
}
