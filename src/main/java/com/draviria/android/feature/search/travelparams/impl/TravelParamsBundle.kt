/*
 * Holds the language code, the selected travel type and one TravelParams per travel type, so each
 * search mode keeps its own sectors. Serializable lets the whole bundle be stored or passed on as
 * a single value.
 */
package com.draviria.android.feature.search.travelparams.impl

import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.travelitinerary.domain.TravelType
import java.io.Serializable

data class TravelParamsBundle(
    val languageCode: String = "",
    val selectedTravelType: TravelType = TravelParams.Default.TRAVEL_TYPE,
    val oneWayTravelParams: TravelParams = TravelParams(TravelType.ONE_WAY),
    val returnTravelParams: TravelParams = TravelParams(TravelType.RETURN),
    val multiCityTravelParams: TravelParams = TravelParams(TravelType.MULTI_CITY),
    val nomadTravelParams: TravelParams = TravelParams(TravelType.NOMAD)
) : Serializable
