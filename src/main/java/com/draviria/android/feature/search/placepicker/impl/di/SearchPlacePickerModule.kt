package com.draviria.android.feature.search.placepicker.impl.di

import com.draviria.android.feature.search.placepicker.impl.domain.PlacePickerItemFactory
import com.draviria.android.feature.search.placepicker.impl.domain.RecentPlacesEngine
import com.draviria.android.feature.search.placepicker.impl.domain.RecentPlacesRepository
import com.draviria.android.feature.search.placepicker.impl.network.IPlaceSearchEngine
import com.draviria.android.feature.search.placepicker.impl.network.IPlaceSuggestionEngine
import com.draviria.android.feature.search.placepicker.impl.network.PlacesRequestFactory
import com.draviria.android.feature.search.placepicker.impl.network.UmbrellaPlaceSearchEngine
import com.draviria.android.feature.search.placepicker.impl.network.UmbrellaPlaceSuggestionEngine
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * The flight place picker: its places service, the umbrella search and suggestion engines and the
 * recent places they show.
 */
val searchPlacePickerModule = module {
    includes(serviceModule)
    factoryOf(::PlacesRequestFactory)
    factoryOf(::PlacePickerItemFactory)
    factoryOf(::RecentPlacesRepository)
    factoryOf(::RecentPlacesEngine)
    factoryOf(::UmbrellaPlaceSearchEngine) { bind<IPlaceSearchEngine>() }
    factoryOf(::UmbrellaPlaceSuggestionEngine) { bind<IPlaceSuggestionEngine>() }
    // The picker's view model, nav contracts and tracker are held back until its screen compiles.
}
