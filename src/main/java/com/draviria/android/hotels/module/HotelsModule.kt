/*
 * Koin module that wires the hotels feature's engine, request and URL factories, tracking, filter
 * connectors, visual factories and view models. Each `single` yields one shared instance, while
 * each `factory` builds a new one on every lookup. View models receive a `SavedStateHandle`, and
 * sometimes a map of view models, as injection parameters from the caller, and all other
 * dependencies are resolved by type from the graph.
 */
package com.draviria.android.hotels.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.jetpack.viewmodel.ViewModel
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.hotels.domain.engine.HotelsEngine
import com.draviria.android.hotels.domain.factory.HotelsBookingUrlBuilder
import com.draviria.android.hotels.domain.factory.HotelsRequestFactory
import com.draviria.android.hotels.domain.factory.HotelsReviewColorsFactory
import com.draviria.android.hotels.domain.service.HotelsService
import com.draviria.android.hotels.tracking.HotelsEventFactory
import com.draviria.android.hotels.tracking.HotelsEventTracker
import com.draviria.android.hotels.ui.activity.HotelsContainerViewModel
import com.draviria.android.hotels.ui.detail.HotelDetailViewModel
import com.draviria.android.hotels.ui.detail.factory.HotelDetailVisualFactory
import com.draviria.android.hotels.ui.filters.HotelsSortingViewModel
import com.draviria.android.hotels.ui.filters.connectors.HotelsFiltersConnector
import com.draviria.android.hotels.ui.filters.connectors.HotelsFiltersEmitter
import com.draviria.android.hotels.ui.filters.connectors.HotelsFiltersObserver
import com.draviria.android.hotels.ui.filters.tags.HotelsFilterTags
import com.draviria.android.hotels.ui.filters.tags.factory.HotelsTagsVisualFactory
import com.draviria.android.hotels.ui.list.HotelsListViewModel
import com.draviria.android.hotels.ui.list.model.factory.HotelsVisualFactory
import com.draviria.android.hotels.ui.list.widget.HotelsListHeaderViewModel
import com.draviria.android.hotels.ui.map.HotelsMapViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val hotelsModule = module {
    // Domain
    single {
        // Constructor arguments are resolved by type in order. The third uses a qualifier to pick
        // one specific `HotelsService` definition, and resolution fails if none is registered
        // under that qualifier.
        HotelsEngine(
            get(),
            get(),
            // Service instance configured with the normal timeout
            get<HotelsService>(LabeledNamedTypeQualifier(HotelsService::class, Timeout.NORMAL.name, Label(""))),
            get()
        )
    }
    factory { HotelsRequestFactory(get(), get()) }
    factory { HotelsBookingUrlBuilder(get(), get(), get()) }
    // Tracking
    factory { HotelsEventFactory() }
    // Filters
    factory { HotelsFilterTags() }
    // UI
    viewModel { (handle: SavedStateHandle) -> HotelsContainerViewModel(handle) }
    // Parameters are destructured by position, so callers must pass the handle first and the
    // `Map<Int, ViewModel<*>>` second. A wrong order or type fails when the view model is created.
    viewModel { (handle: SavedStateHandle, map: Map<Int, ViewModel<*>>) ->
        HotelsListViewModel(handle, map, get(), get(), get(), get(), get(), get())
    }
    // Takes the same parameter shape as the list view model, so the same call site pattern serves
    // both.
    viewModel { (handle: SavedStateHandle, map: Map<Int, ViewModel<*>>) ->
        HotelsMapViewModel(handle, map, get(), get(), get(), get(), get(), get())
    }
    viewModel { (handle: SavedStateHandle) -> HotelsListHeaderViewModel(handle) }
    viewModel { (handle: SavedStateHandle) -> HotelDetailViewModel(handle, get(), get(), get(), get()) }
    viewModel { (handle: SavedStateHandle) -> HotelsSortingViewModel(handle, get()) }

    // One connector instance backs both interfaces below, so whatever is sent through
    // `HotelsFiltersEmitter` reaches subscribers of `HotelsFiltersObserver`.
    single { HotelsFiltersConnector() }
    single<HotelsFiltersObserver> { get<HotelsFiltersConnector>() }
    single<HotelsFiltersEmitter> { get<HotelsFiltersConnector>() }

    // Single, so every screen shares one tracker.
    single { HotelsEventTracker(get(), get()) }

    factory { HotelsVisualFactory(resources = get(), currencyHelper = get(), hotelsReviewColorsFactory = get()) }
    factory { HotelDetailVisualFactory(get(), get(), get(), get(), get()) }
    // Registered as a factory, so each `HotelsVisualFactory` gets its own colors factory instance.
    factory { HotelsReviewColorsFactory(get()) }
    factory { HotelsTagsVisualFactory(get()) }
}
