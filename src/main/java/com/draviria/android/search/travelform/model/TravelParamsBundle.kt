/*
 * Holds the selected search type and one mutable TravelParams per search type, serializable
 * through Java serialization and Moshi.
 */
package com.draviria.android.search.travelform.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TravelParamsBundle(
    var selectedSearchType: SearchType,
    var oneWayTravelParams: TravelParams,
    var returnTravelParams: TravelParams,
    var multicityTravelParams: TravelParams,
    var nomadTravelParams: TravelParams
) : Serializable
