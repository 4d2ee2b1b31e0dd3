/*
 * Registers the search navigation implementations with Koin, so that requests for either
 * navigation interface resolve to the matching internal class.
 */
package com.draviria.android.feature.search.navigation.impl.di

import com.draviria.android.feature.search.navigation.api.IResultsNavContracts
import com.draviria.android.feature.search.navigation.api.ISearchScreenNavContracts
import com.draviria.android.feature.search.navigation.impl.navigation.ResultsNavContracts
import com.draviria.android.feature.search.navigation.impl.navigation.SearchScreenNavContracts
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val searchNavigationModule = module {
    // factoryOf builds a new instance on each request and takes its constructor dependencies from
    // Koin.
    factoryOf(::ResultsNavContracts) { bind<IResultsNavContracts>() }
    factoryOf(::SearchScreenNavContracts) { bind<ISearchScreenNavContracts>() }
}
