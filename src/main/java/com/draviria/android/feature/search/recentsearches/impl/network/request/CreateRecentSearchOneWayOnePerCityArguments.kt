/*
 * Reuses the one-way payload type, wrapping it instead under the property
 * createRecentSearchOnewayOnePerCity.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.request

import androidx.annotation.Keep

@Keep
class CreateRecentSearchOneWayOnePerCityArguments(
    val createRecentSearchOnewayOnePerCity: CreateRecentSearchOneWay
)
