/*
 * Carries a one-way itinerary plus the shared passenger and cabin-class inputs; any field left
 * unset stays null.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.android.feature.search.results.api.network.ISearchOneWayInputFactory
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
@IgnoreNulls
data class SearchOneWayInput(
    val itinerary: ItineraryOneWayInput? = null,
    val passengers: PassengersInput? = null,
    val cabinClass: CabinClassInput? = null
) : ISearchOneWayInputFactory.ISearchOneWayInput
