/*
 * Wraps the inputs for fetching example nomad trips under one nomadExampleTrips property.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
class NomadExampleTripsArguments(val nomadExampleTrips: NomadExampleTrips) {
    /**
     * Only locale is required; source, destination and originCountry default to null, so callers
     * may leave them out.
     */
    @IgnoreNulls
    @Keep
    data class NomadExampleTrips(
        val source: IdsAndSlugsInput? = null,
        val destination: IdsAndSlugsInput? = null,
        val originCountry: String? = null,
        val locale: String
    )
}
