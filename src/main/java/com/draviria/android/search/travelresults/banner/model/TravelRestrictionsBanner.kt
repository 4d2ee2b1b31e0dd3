/*
 * Holds the values a travel-restrictions banner shows in the search results, and is typed as a
 * JsonObject and an IBanner.
 */
package com.draviria.android.search.travelresults.banner.model

import com.draviria.android.search.travelform.model.SearchType
import com.draviria.mobile.util.model.JsonObject

data class TravelRestrictionsBanner(
    override val index: Int,
    val isRestrictionOnRoute: Boolean,
    val searchType: SearchType,
    val countryFrom: String,
    val countryTo: String
): JsonObject(), IBanner
