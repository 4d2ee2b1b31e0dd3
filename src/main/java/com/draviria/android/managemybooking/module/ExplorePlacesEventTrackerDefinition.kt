/*
 * Supplies Koin with an ExplorePlacesEventTracker built from the ExplorePlacesEventFactory and
 * BaseEventHelper found in the scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.managemybooking.tracking.ExplorePlacesEventFactory
import com.draviria.android.managemybooking.tracking.ExplorePlacesEventTracker
import org.koin.core.definition.Definition

/**
 * Each get call fails at resolution time if its type has no definition in the graph.
 */
internal val explorePlacesEventTrackerDefinition: Definition<ExplorePlacesEventTracker> = {
    ExplorePlacesEventTracker(
        get<ExplorePlacesEventFactory>(),
        get<BaseEventHelper>()
    )
}
