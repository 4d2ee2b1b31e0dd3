/*
 * Creates ExplorePlacesViewModel instances for Koin by combining a caller-supplied
 * SavedStateHandle with six dependencies resolved from the scope: dispatchers, the explore
 * tracker, Crashlytics, the booking engine and two place factories.
 */
package com.draviria.android.managemybooking.module

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.managemybooking.model.ui.factory.ExploreAirportPlaceFactory
import com.draviria.android.managemybooking.model.ui.factory.ExploreDestinationPlaceFactory
import com.draviria.android.managemybooking.tracking.ExplorePlacesEventTracker
import com.draviria.android.managemybooking.viewmodel.ExplorePlacesViewModel
import org.koin.core.definition.Definition

/**
 * The handle does not come from the graph: it is destructured from the definition's parameters, so
 * anyone requesting this view model must pass the SavedStateHandle as the first parameter or
 * resolution fails.
 */
internal val explorePlacesViewModelDefinition: Definition<ExplorePlacesViewModel> = { (handle: SavedStateHandle) ->
    ExplorePlacesViewModel(
        handle,
        get<Dispatchers>(),
        get<ExplorePlacesEventTracker>(),
        get<Crashlytics>(),
        get<BookingEngine>(),
        get<ExploreAirportPlaceFactory>(),
        get<ExploreDestinationPlaceFactory>()
    )
}
