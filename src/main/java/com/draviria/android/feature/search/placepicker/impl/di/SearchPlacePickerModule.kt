/*
 * Koin module for the place picker. It includes serviceModule and registers every helper with
 * factoryOf, so each injection gets a new instance, while viewModelOf ties the view model to its
 * owner. The constructor references let Koin resolve each constructor's parameters from the graph.
 * Three classes are also bound to the interfaces other code asks for: the search engine, the
 * suggestion engine and the nav contracts.
 */
package com.draviria.android.feature.search.placepicker.impl.di

import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts
import com.draviria.android.feature.search.placepicker.impl.domain.PlacePickerItemFactory
import com.draviria.android.feature.search.placepicker.impl.domain.RecentPlacesEngine
import com.draviria.android.feature.search.placepicker.impl.domain.RecentPlacesRepository
import com.draviria.android.feature.search.placepicker.impl.domain.tracking.PlacePickerEventFactory
import com.draviria.android.feature.search.placepicker.impl.domain.tracking.PlacePickerEventTracker
import com.draviria.android.feature.search.placepicker.impl.navigation.PlacePickerNavContracts
import com.draviria.android.feature.search.placepicker.impl.network.IPlaceSearchEngine
import com.draviria.android.feature.search.placepicker.impl.network.IPlaceSuggestionEngine
import com.draviria.android.feature.search.placepicker.impl.network.PlacesRequestFactory
import com.draviria.android.feature.search.placepicker.impl.network.UmbrellaPlaceSearchEngine
import com.draviria.android.feature.search.placepicker.impl.network.UmbrellaPlaceSuggestionEngine
import com.draviria.android.feature.search.placepicker.impl.ui.PlacePickerItemVisualFactory
import com.draviria.android.feature.search.placepicker.impl.ui.PlacePickerViewModel
import com.draviria.android.feature.search.placepicker.impl.ui.PlacePickerVisualFactory
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * The flight place picker: its places service, the umbrella search and suggestion engines, the
 * recent places they show, and the picker screen's view model, nav contracts and tracking.
 */
val searchPlacePickerModule = module {
    // The definitions in serviceModule join this module, so what it provides can fill the
    // constructors below.
    includes(serviceModule)
    factoryOf(::PlacesRequestFactory)
    factoryOf(::PlacePickerItemFactory)
    factoryOf(::RecentPlacesRepository)
    factoryOf(::RecentPlacesEngine)
    // Code that injects IPlaceSearchEngine gets the umbrella engine; without the bind, only the
    // concrete type would resolve.
    factoryOf(::UmbrellaPlaceSearchEngine) { bind<IPlaceSearchEngine>() }
    factoryOf(::UmbrellaPlaceSuggestionEngine) { bind<IPlaceSuggestionEngine>() }
    factoryOf(::PlacePickerEventFactory)
    factoryOf(::PlacePickerEventTracker)
    factoryOf(::PlacePickerItemVisualFactory)
    factoryOf(::PlacePickerVisualFactory)
    // Other features ask for IPlacePickerNavContracts, and this is the implementation they
    // receive.
    factoryOf(::PlacePickerNavContracts) { bind<IPlacePickerNavContracts>() }
    // viewModelOf keeps one instance per ViewModelStoreOwner; call-site parameters, such as the
    // screen's Arguments passed with parametersOf, fill the constructor.
    viewModelOf(::PlacePickerViewModel)
}
