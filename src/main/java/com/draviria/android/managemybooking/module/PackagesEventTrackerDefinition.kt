/*
 * Gives Koin a PackagesEventTracker assembled from the PackagesEventFactory and BaseEventHelper
 * resolved in the scope.
 */
package com.draviria.android.managemybooking.module

import com.draviria.android.core.helper.BaseEventHelper
import com.draviria.android.managemybooking.tracking.PackagesEventFactory
import com.draviria.android.managemybooking.tracking.PackagesEventTracker
import org.koin.core.definition.Definition

/**
 * Resolution fails if either dependency type has no definition in the graph.
 */
internal val packagesEventTrackerDefinition: Definition<PackagesEventTracker> = {
    PackagesEventTracker(
        get<PackagesEventFactory>(),
        get<BaseEventHelper>()
    )
}
