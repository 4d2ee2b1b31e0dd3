/*
 * Koin definition that builds a TripInfoEngine from the booking sync engine, the places cache and
 * the travel itinerary factory, each resolved from the scope on every invoke, while the parameters
 * go unused.
 */
package com.draviria.android.booking.module

import com.draviria.android.booking.engine.BookingSyncEngine
import com.draviria.android.booking.engine.TripInfoEngine
import com.draviria.android.search.travelresults.model.TravelItineraryFactory
import com.evtevia.skypicker.cache.PlacesCache
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TripInfoEngineDefinition : (Scope, DefinitionParameters) -> TripInfoEngine {

    override fun invoke(scope: Scope, parameters: DefinitionParameters) = TripInfoEngine(
        scope.get<BookingSyncEngine>(),
        scope.get<PlacesCache>(),
        scope.get<TravelItineraryFactory>()
    )
}
