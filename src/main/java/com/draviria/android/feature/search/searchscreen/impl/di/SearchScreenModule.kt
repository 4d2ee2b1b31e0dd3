/*
 * Registers the search screen's two view models, its tracking classes and its navigation contracts
 * with Koin so they can be injected.
 */
package com.draviria.android.feature.search.searchscreen.impl.di

import com.draviria.android.feature.search.searchscreen.api.ISearchNativeScreenNavContracts
import com.draviria.android.feature.search.searchscreen.impl.navigation.SearchNativeScreenNavContracts
import com.draviria.android.feature.search.searchscreen.impl.tracking.SearchFragmentEventFactory
import com.draviria.android.feature.search.searchscreen.impl.tracking.SearchFragmentEventTracker
import com.draviria.android.feature.search.searchscreen.impl.ui.viewmodel.ComposeSearchViewModel
import com.draviria.android.feature.search.searchscreen.impl.ui.viewmodel.GtmMessageViewModel
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val searchScreenModule = module {
    // viewModelOf builds each view model from its constructor, resolving every parameter from the
    // Koin graph.
    viewModelOf(::ComposeSearchViewModel)
    viewModelOf(::GtmMessageViewModel)

    // Factory definitions create a fresh instance on every injection, so no state is shared
    // between callers.
    factoryOf(::SearchFragmentEventFactory)
    factoryOf(::SearchFragmentEventTracker)
    // The bind lets code that asks for ISearchNativeScreenNavContracts receive this
    // implementation.
    factoryOf(::SearchNativeScreenNavContracts) { bind<ISearchNativeScreenNavContracts>() }
}
