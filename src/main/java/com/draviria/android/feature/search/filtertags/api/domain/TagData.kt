/*
 * Bundles four lists (stations, best-result entries, carriers and countries) into one immutable
 * value. Each list defaults to empty, so callers can supply any subset.
 */
package com.draviria.android.feature.search.filtertags.api.domain

import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.search.base.domain.BestResultInfo
import com.draviria.android.feature.search.base.domain.CarrierInfo

data class TagData(
    val airports: List<Place.Station> = emptyList(),
    val bestResults: List<BestResultInfo> = emptyList(),
    val carriers: List<CarrierInfo> = emptyList(),
    val countries: List<Place.Country> = emptyList()
)
