/*
 * Carries the hidden stops, in an immutable list, together with the tracking Source they belong
 * to.
 */
package com.draviria.android.feature.truehiddencities.contract

import com.draviria.android.feature.tracking.event.model.common.Source
import kotlinx.collections.immutable.ImmutableList

data class TrueHiddenCitiesData(
    val hiddenStops: ImmutableList<HiddenStop>,
    val source: Source
) {

    /**
     * Departure and arrival keep a city name and country code, while the hidden stop also keeps a
     * country name.
     */
    data class HiddenStop(
        val departureCityName: String,
        val departureCountryCode: String,
        val arrivalCityName: String,
        val arrivalCountryCode: String,
        val hiddenCityName: String,
        val hiddenCountryName: String,
        val hiddenCountryCode: String,
    )
}
