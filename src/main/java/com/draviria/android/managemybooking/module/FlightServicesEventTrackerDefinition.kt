/*
 * Provides Koin with a FlightServicesEventTracker, built from the FlightServicesEventFactory and
 * BaseEventHelper resolved in the scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.managemybooking.tracking.FlightServicesEventFactory
import com.draviria.android.managemybooking.tracking.FlightServicesEventTracker
import org.koin.core.definition.Definition

/**
 * Both dependencies are looked up by type only, with no qualifier, each time this definition runs.
 */
internal val flightServicesEventTrackerDefinition: Definition<FlightServicesEventTracker> = {
    FlightServicesEventTracker(
        get<FlightServicesEventFactory>(),
        get<BaseEventHelper>()
    )
}
