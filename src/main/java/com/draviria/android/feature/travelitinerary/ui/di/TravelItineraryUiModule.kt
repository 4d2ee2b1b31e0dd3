/*
 * Declares the Koin module for the travel itinerary UI layer. It registers a use case, the
 * navigation helper, the detail view model and seven visual factories, and Koin fills each
 * constructor's parameters from definitions it has loaded.
 */
package com.draviria.android.feature.travelitinerary.ui.di

import com.draviria.android.feature.travelitinerary.ui.domain.BlacklistedCarriersUseCase
import com.draviria.android.feature.travelitinerary.ui.navigation.TravelItineraryNavigation
import com.draviria.android.feature.travelitinerary.ui.visual.AmenitiesVisualFactory
import com.draviria.android.feature.travelitinerary.ui.visual.CarrierVisualFactory
import com.draviria.android.feature.travelitinerary.ui.visual.ItineraryDetailViewModel
import com.draviria.android.feature.travelitinerary.ui.visual.ItineraryVisualFactory
import com.draviria.android.feature.travelitinerary.ui.visual.LayoverVisualFactory
import com.draviria.android.feature.travelitinerary.ui.visual.SectorVisualFactory
import com.draviria.android.feature.travelitinerary.ui.visual.SegmentVisualFactory
import com.draviria.android.feature.travelitinerary.ui.visual.TicketsNumbersVisualFactory
import org.koin.core.module.dsl.factoryOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val travelItineraryUiModule = module {
    // factoryOf builds a new instance on every injection, so consumers never share one.
    factoryOf(::BlacklistedCarriersUseCase)

    factoryOf(::TravelItineraryNavigation)

    // viewModelOf ties the instance to its ViewModelStoreOwner, so it survives configuration
    // changes.
    viewModelOf(::ItineraryDetailViewModel)

    // Constructor dependencies are resolved when an instance is created, so a missing definition
    // fails at injection time rather than at module load.
    factoryOf(::AmenitiesVisualFactory)
    factoryOf(::CarrierVisualFactory)
    factoryOf(::ItineraryVisualFactory)
    factoryOf(::LayoverVisualFactory)
    factoryOf(::SectorVisualFactory)
    factoryOf(::SegmentVisualFactory)
    factoryOf(::TicketsNumbersVisualFactory)
}
