/*
 * Registers the place picker's parts with Koin: a view model scoped to its owner, the navigation
 * contract exposed under its interface, a recents facade and repository made anew for each
 * injection, and one shared data store provider. Koin fills each constructor's parameters from
 * this same graph.
 */
package com.draviria.android.feature.search.simpleplacepicker.impl.di

import com.draviria.android.feature.search.simpleplacepicker.api.ISimplePlacePickerNavContracts
import com.draviria.android.feature.search.simpleplacepicker.impl.domain.DataStoreProvider
import com.draviria.android.feature.search.simpleplacepicker.impl.domain.RecentSimplePlacesFacade
import com.draviria.android.feature.search.simpleplacepicker.impl.domain.RecentSimplePlacesRepository
import com.draviria.android.feature.search.simpleplacepicker.impl.navigation.SimplePlacePickerNavContracts
import com.draviria.android.feature.search.simpleplacepicker.impl.ui.SimplePlacePickerViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * The city picker of the rooms and cars forms. One DataStoreProvider: its preferences file may
 * have only one store.
 */
val searchSimplePlacePickerModule = module {
    viewModelOf(::SimplePlacePickerViewModel)
    // Callers ask for ISimplePlacePickerNavContracts, and the bind makes this factory answer for
    // that type.
    factoryOf(::SimplePlacePickerNavContracts) { bind<ISimplePlacePickerNavContracts>() }
    // A new instance is built on every injection.
    factoryOf(::RecentSimplePlacesFacade)
    factoryOf(::RecentSimplePlacesRepository)
    singleOf(::DataStoreProvider)
}
