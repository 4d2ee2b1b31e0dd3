/*
 * Builds a LocationHelper for Koin; all five named arguments are resolved by type, so each needs a
 * registered definition.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.LocationHelper
import org.koin.core.definition.Definition

val LocationHelperDefinition: Definition<LocationHelper> = {
    LocationHelper(
        context = get(),
        locationManager = get(),
        crashlytics = get(),
        localesHelper = get(),
        placesCache = get()
    )
}
