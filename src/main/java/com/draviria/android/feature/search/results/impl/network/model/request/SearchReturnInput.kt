/*
 * Same shape as the other search inputs, except that the itinerary is an ItineraryReturnInput;
 * every field defaults to null.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.android.feature.search.results.api.network.ISearchReturnInputFactory
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

/**
 * Implements ISearchReturnInput, the type named by its factory interface.
 */
@Keep
@IgnoreNulls
data class SearchReturnInput(
    val itinerary: ItineraryReturnInput? = null,
    val passengers: PassengersInput? = null,
    val cabinClass: CabinClassInput? = null
) : ISearchReturnInputFactory.ISearchReturnInput
