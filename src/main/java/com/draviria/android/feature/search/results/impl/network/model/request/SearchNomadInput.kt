/*
 * Groups the optional itinerary, passenger and cabin-class inputs of a search request, all null by
 * default.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.android.feature.search.results.api.network.ISearchNomadInputFactory
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
@IgnoreNulls
data class SearchNomadInput(
    val itinerary: ItineraryNomadInput? = null,
    val passengers: PassengersInput? = null,
    val cabinClass: CabinClassInput? = null
) : ISearchNomadInputFactory.ISearchNomadInput
