/*
 * Carries the optional settings for an itineraries search request, such as sorting, currency and
 * locale, partner details, GPS position, search strategy, server token and A/B test input. Every
 * property is nullable and defaults to null, so a caller sets only the options it needs by named
 * arguments. The class implements the options interface from the API module, so other code can
 * handle it through that abstraction.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.android.feature.search.results.api.network.IItinerariesOptionsInputFactory
import com.draviria.android.feature.search.results.impl.network.model.common.ItinerariesSortByInput
import com.draviria.android.feature.search.results.impl.network.model.common.SortOrder
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@IgnoreNulls
@Keep
data class ItinerariesOptionsInput(
    val sortBy: ItinerariesSortByInput? = null,
    val sortOrder: SortOrder? = null,
    val currency: String? = null,
    val locale: String? = null,
    val partner: String? = null,
    val partnerMarket: String? = null,
    val affilID: String? = null,
    val exactTravelTips: Boolean? = null,
    val position: GpsInput? = null,
    val sharedItineraryId: String? = null,
    val userEmail: String? = null,
    val storeSearch: Boolean? = null,
    val mergePriceDiffRule: MergePriceDiffRule? = null,
    val enableHC: Boolean? = null,
    val searchStrategy: SearchStrategy? = null,
    val sortVersion: Int? = null,
    val applySortingChanges: Boolean? = null,
    val serverToken: String? = null,
    val abTestInput: AbTestInput? = null,
) : IItinerariesOptionsInputFactory.IItinerariesOptionsInput
