/*
 * Builds a GeocodingHelper for Koin; it takes no arguments and resolves no dependencies.
 */
package com.draviria.android.app.module

import com.draviria.android.core.helper.GeocodingHelper
import org.koin.core.definition.Definition

val GeocodingHelperDefinition: Definition<GeocodingHelper> = {
    GeocodingHelper()
}
