/*
 * Adapter that exposes ItinerariesOptionsInputFactory through IItinerariesOptionsInputFactory.
 * Every argument is forwarded by name unchanged except mergePriceDiffRule, which is translated
 * from the API enum to the request-model enum of the same name.
 */
package com.draviria.android.feature.search.results.impl.network.factory

import com.draviria.android.feature.search.results.api.network.IItinerariesOptionsInputFactory
import com.draviria.android.feature.search.travelparams.api.SortType
import com.draviria.android.shared.base.domain.model.GeoPoint

class ItinerariesOptionsInputDefaultFactory(
    private val factory: ItinerariesOptionsInputFactory
) : IItinerariesOptionsInputFactory {
    override fun create(
        sortBy: SortType,
        position: GeoPoint?,
        storeSearch: Boolean?,
        mergePriceDiffRule: IItinerariesOptionsInputFactory.MergePriceDiffRule?,
        partnerId: String,
        serverToken: String?
    ): IItinerariesOptionsInputFactory.IItinerariesOptionsInput = factory.create(
        sortBy = sortBy,
        position = position,
        storeSearch = storeSearch,
        mergePriceDiffRule = when (mergePriceDiffRule) {
            // Null stays null. The when is exhaustive over the API enum, so adding a constant
            // there fails compilation until a mapping is added here.
            null -> null
            IItinerariesOptionsInputFactory.MergePriceDiffRule.STANDARD -> com.draviria.android.feature.search.results.impl.network.model.request.MergePriceDiffRule.STANDARD
            IItinerariesOptionsInputFactory.MergePriceDiffRule.INCREASED -> com.draviria.android.feature.search.results.impl.network.model.request.MergePriceDiffRule.INCREASED
        },
        partnerId = partnerId,
        serverToken = serverToken
    )
}
