/*
 * Holds a multi-city search: itinerary legs, passengers and cabin class, each defaulting to null
 * so callers set only what they need.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.android.feature.search.results.api.network.ISearchMultiCityInputFactory
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

/**
 * Implements the api-side ISearchMultiCityInput so code outside impl can use it through that
 * interface.
 */
@IgnoreNulls
@Keep
data class SearchMultiCityInput(
    val itinerary: List<ItineraryMultiCityInput>? = null,
    val passengers: PassengersInput? = null,
    val cabinClass: CabinClassInput? = null
) : ISearchMultiCityInputFactory.ISearchMultiCityInput
