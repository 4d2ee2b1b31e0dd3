/*
 * Maps each kind of search filter tag to a default display order and to a factory that builds that
 * kind's SearchTag from the current TravelParams. Callers ask a type for its tag through create,
 * which runs the stored factory lambda.
 */
package com.draviria.android.feature.search.filtertags.api.domain

import com.draviria.android.feature.search.travelparams.api.TravelParams
import java.util.Locale

enum class SearchTagType(
    val defaultOrder: Int,
    private val selectedTagCreator: (TravelParams) -> SearchTag
) {
    AIRPORTS(defaultOrder = 13, selectedTagCreator = { AirportsTag.create(it) }),
    BAGS(defaultOrder = 2, selectedTagCreator = { BagsTag(it) }),
    CARRIERS(defaultOrder = 6, selectedTagCreator = { CarriersTag.create(it) }),
    COUNTRIES(defaultOrder = 12, selectedTagCreator = { CountriesTag.create(it) }),
    DAYS(defaultOrder = 8, selectedTagCreator = { DaysTag(it) }),
    DURATION(defaultOrder = 5, selectedTagCreator = { DurationTag(it) }),
    CONNECTIONS(defaultOrder = 9, selectedTagCreator = { ConnectionsTag(it) }),
    PRICE(defaultOrder = 7, selectedTagCreator = { PriceTag(it) }),
    SORT(defaultOrder = 1, selectedTagCreator = { SortTag(it) }),
    STOPS(defaultOrder = 3, selectedTagCreator = { StopsTag(it) }),
    TIMES(defaultOrder = 4, selectedTagCreator = { TimesTag(it) }),
    TRAVEL_HACKS(defaultOrder = 11, selectedTagCreator = { TravelHacksTag(it) });

    /**
     * Locale.ROOT keeps the result the same on every device locale, so TRAVEL_HACKS always gives
     * "travel_hacks".
     */
    val tagName: String
        get() = name.lowercase(Locale.ROOT)

    /**
     * Each call runs the factory again, so every call returns a new tag built from the given
     * params.
     */
    fun create(travel: TravelParams): SearchTag {
        return selectedTagCreator(travel)
    }
}
