/*
 * Builds an opaque itineraries options input from a sort type, a partner id and optional tuning
 * values.
 */
package com.draviria.android.feature.search.results.api.network

import com.draviria.android.feature.search.travelparams.api.SortType
import com.draviria.android.shared.base.domain.model.GeoPoint

interface IItinerariesOptionsInputFactory {
    interface IItinerariesOptionsInput

    enum class MergePriceDiffRule {
        STANDARD, INCREASED
    }

    /**
     * Only sortBy and partnerId lack defaults; since partnerId follows defaulted parameters,
     * skipping them requires named arguments.
     */
    fun create(
        sortBy: SortType,
        position: GeoPoint? = null,
        storeSearch: Boolean? = null,
        mergePriceDiffRule: MergePriceDiffRule? = null,
        partnerId: String,
        serverToken: String? = null,
    ): IItinerariesOptionsInput
}
