/*
 * Holds the three inputs sent when a return search is saved as a recent search. Both the plain and
 * the one-per-city return factories use it.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.request

import androidx.annotation.Keep

import com.draviria.android.feature.search.results.api.network.IItinerariesFilterInputFactory
import com.draviria.android.feature.search.results.api.network.IItinerariesOptionsInputFactory
import com.draviria.android.feature.search.results.api.network.ISearchReturnInputFactory
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
@IgnoreNulls
internal data class CreateRecentSearchReturn(
    val search: ISearchReturnInputFactory.ISearchReturnInput?,
    val filter: IItinerariesFilterInputFactory.IItinerariesFilterInput?,
    val options: IItinerariesOptionsInputFactory.IItinerariesOptionsInput?
)
